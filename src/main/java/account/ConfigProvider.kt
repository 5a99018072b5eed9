package account

import android.content.Context
import app.cloud.CloudTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The cloud API base URL: the chosen [CloudTarget], or for Custom the URL stored as
 * `oe_prefs/cloud_api_custom_target`.
 */
class ConfigProvider(val context: Context) {
    private val prefs = context.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE)

    /**
     * Starts from the stored target, index 0 when none has been saved.
     */
    private val targetState = MutableStateFlow(CloudTarget.fromIndex(prefs.getInt(TARGET_KEY, 0)))

    val target: StateFlow<CloudTarget> = targetState

    /** Each later target change; the current one is not replayed. */
    val changes: Flow<CloudTarget> = targetState.drop(1)

    /** Custom without a stored URL is refused: the target stays as it was. */
    fun setTarget(target: CloudTarget) {
        if (target == CloudTarget.Custom && prefs.getString("cloud_api_custom_target", null).isNullOrEmpty()) {
            return
        }
        // The preference is written before the flow changes, so a collector that reads the stored
        // index sees the new one.
        prefs.edit().putInt(TARGET_KEY, target.index).apply()
        targetState.value = target
    }

    fun urlBuilder(): HttpUrl.Builder {
        // A target without a fixed url uses the stored custom URL. With none stored this becomes
        // "/", which toHttpUrl rejects with an exception.
        val url = target.value.url ?: prefs.getString("cloud_api_custom_target", null).orEmpty()
        // The base is a directory, so paths added with addPathSegments go below it.
        return (if (url.endsWith("/")) url else "$url/").toHttpUrl().newBuilder()
    }

    companion object {
        const val TARGET_KEY = "cloud_api_target"
    }
}
