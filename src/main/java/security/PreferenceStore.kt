package security

import android.content.Context

/** The account's stored credentials (username, token, MFA token), apart from oe_prefs. */
class PreferenceStore(context: Context) {
    private val prefs = context.getSharedPreferences("account_prefs", Context.MODE_PRIVATE)

    /**
     * Null when the key was never stored or was removed.
     */
    fun get(key: String): String? = prefs.getString(key, null)

    /**
     * apply writes to disk in the background. A get right after already sees the value.
     */
    fun put(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun remove(key: String) = prefs.edit().remove(key).apply()
}
