package locations

import android.content.Context
import android.os.Parcel
import app.device.DeviceProfile
import java.io.File

/** The recorder profiles that app versions before cloud locations kept on the phone, as parcels in one file. */
class LocationStore(private val context: Context) {
    private val file: File
        get() = File(context.filesDir, "locations")

    fun load(): ArrayList<DeviceProfile> {
        val profiles = ArrayList<DeviceProfile>()
        // No file means nothing was saved: an empty list, not an error.
        if (!file.exists()) {
            return profiles
        }
        val bytes = file.readBytes()
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the position at the end; rewind before reading.
            parcel.setDataPosition(0)
            parcel.readTypedList(profiles, DeviceProfile.CREATOR)
        } finally {
            // Returned to the pool even when the bytes cannot be read.
            parcel.recycle()
        }
        return profiles
    }

    fun clear() {
        file.delete()
    }
}
