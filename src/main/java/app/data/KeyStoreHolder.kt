package app.data

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator

/**
 * The AndroidKeyStore that holds the AES/GCM key used to encrypt stored device passwords.
 */
object KeyStoreHolder {
    /**
     * Changing the alias leaves data encrypted under the old key unreadable.
     */
    private const val KEY_ALIAS = "OpenEyeEncryptionKey"

    // Loaded once; the key is created on first use, as nothing else creates it.
    val keyStore: KeyStore by lazy {
        val store = KeyStore.getInstance("AndroidKeyStore")
        // load(null) opens the AndroidKeyStore provider, which takes no stream.
        store.load(null)
        if (!store.containsAlias(KEY_ALIAS)) {
            val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            // GCM takes no padding, hence ENCRYPTION_PADDING_NONE.
            generator.init(
                KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build()
            )
            generator.generateKey()
        }
        store
    }
}
