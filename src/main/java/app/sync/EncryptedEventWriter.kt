/*
 * Turns device profiles into local device rows with each password encrypted, then upserts them all
 * in one write transaction. Each password is encrypted with AES-GCM under a key from
 * KeyStoreHolder and stored as Base64 text.
 */
package app.sync

import android.util.Base64
import androidx.room.util.performSuspending
import app.data.KeyStoreHolder
import app.database.LocalDeviceDao
import app.device.DeviceProfile
import entities.LocalDeviceEntity
import javax.crypto.Cipher
import javax.crypto.SecretKey

class EncryptedEventWriter(val dao: LocalDeviceDao) {
    suspend operator fun invoke(profiles: ArrayList<DeviceProfile>) {
        val entities = profiles.map {
            // A device id that is not a number is stored as 0.
            val deviceId: Long = it.deviceId.toLongOrNull() ?: 0L
            val name: String = it.name
            val host: String = it.host
            val port: Int = it.port
            val hostOverride: String? = it.hostOverride
            val username: String = it.username
            val password: String = it.password

            // The stored value is the GCM IV followed by the ciphertext, Base64 without line wraps
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // The key is looked up again for every profile; KeyStoreHolder creates it when absent.
            val key = KeyStoreHolder.keyStore.getKey("OpenEyeEncryptionKey", null) as SecretKey
            cipher.init(Cipher.ENCRYPT_MODE, key)
            // Read after init, which supplies a fresh IV for this encryption; decryption needs it,
            // so it is kept in front of the ciphertext.
            val iv = cipher.iv
            val encrypted = cipher.doFinal(password.toByteArray(Charsets.UTF_8))
            // doFinal appends the GCM tag to the ciphertext. For example, a 12-byte IV and 19
            // output bytes make 31 bytes: the IV at offsets 0–11 and the ciphertext from 12.
            val combined = ByteArray(iv.size + encrypted.size)
            System.arraycopy(iv, 0, combined, 0, iv.size)
            System.arraycopy(encrypted, 0, combined, iv.size, encrypted.size)
            val encryptedPassword: String = Base64.encodeToString(combined, Base64.NO_WRAP)

            LocalDeviceEntity(deviceId, name, host, hostOverride, port, username, encryptedPassword)
        }
        // An empty profile list still runs the upsert, with nothing to write.
        performSuspending(dao.database, false, true) { dao.upsertAdapter.upsert(it, entities) }
    }
}
