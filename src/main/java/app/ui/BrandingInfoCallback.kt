/*
 * Handles the HTTP answer to a branding request. A successful, uncancelled response is parsed into
 * a GenericContent wrapping BrandingInfoResponse. The service name and four colours are then
 * written to oe_prefs in one batch, and the loader is told branding_data was updated. Any other
 * response is logged as a warning; a network failure only logs.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import app.network.ResponseSummary
import com.squareup.moshi.Types
import common.BrandingLoader
import java.io.IOException
import net.rendadex.mobile.util.extensions.BrandingInfoResponse
import net.rendadex.mobile.util.extensions.GenericContent
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/** Answer to the tenant's branding details: stores the name and the colours that parse. */
class BrandingInfoCallback(val loader: BrandingLoader) : Callback {
    override fun onResponse(call: Call, response: Response) {
        val body = response.body
        if (!call.isCanceled() && response.isSuccessful) {
            val responseType = Types.newParameterizedType(GenericContent::class.java, BrandingInfoResponse::class.java)
            // fromJson returns null for a JSON null body; nothing is then stored and markUpdated
            // is skipped.
            val content = loader.gson.adapter<GenericContent<*>>(responseType).fromJson(body.source())
            if (content != null) {
                val branding = content.content as BrandingInfoResponse
                val editor = loader.context.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE).edit()
                editor.apply {
                    // An empty name removes the key rather than storing an empty string.
                    if (branding.webServicesName.length > 0) {
                        putString("web_services_name", branding.webServicesName)
                    } else {
                        remove("web_services_name")
                    }
                    mapOf(
                        "splash_background_color" to branding.splashBackgroundColor,
                        "login_background_color" to branding.loginBackgroundColor,
                        "login_button_color" to branding.loginButtonColor,
                        "login_button_text_color" to branding.loginButtonTextColor,
                    ).forEach { (key, color) ->
                        try {
                            // parseColor throws for text it cannot read, such as "#12345" with
                            // five digits, so that key is removed rather than keeping an
                            // unreadable or older colour.
                            Color.parseColor(color).also { putString(key, color) }
                        } catch (e: Exception) {
                            remove(key)
                        }
                    }
                    // Inside the block this is the Editor's apply, which commits the whole batch
                    // at once without blocking.
                    apply()
                }
                loader.markUpdated("branding_data")
            }
            response.close()
            return
        }
        BrandingLoader.LOG.warn("Error retrieving branding data: ${ResponseSummary(response)}")
        response.close()
    }

    override fun onFailure(call: Call, e: IOException) {
        BrandingLoader.LOG.warn("Exception retrieving branding data: " + e.localizedMessage)
    }
}
