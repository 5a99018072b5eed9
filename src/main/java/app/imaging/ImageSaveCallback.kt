/*
 * Handles the asynchronous fetch of one branding image. A 2xx body is written to the file name in
 * filesDir, replacing any earlier file, and only then is the loader told. Other response codes and
 * failures are only logged.
 */
package app.imaging

import common.BrandingLoader
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/** Saves a branding image into filesDir under [name] (e.g. "androidLogin"). */
class ImageSaveCallback(val loader: BrandingLoader, val name: String) : Callback {
    override fun onResponse(call: Call, response: Response) = response.use {
        if (it.isSuccessful) {
            File(loader.context.filesDir, name).writeBytes(it.body.bytes())
            loader.markUpdated(name)
        } else {
            BrandingLoader.LOG.warn("Error retrieving $name image: ${it.code}")
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        BrandingLoader.LOG.warn("Exception retrieving $name image: " + e.localizedMessage)
    }
}
