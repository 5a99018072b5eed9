package common

import account.ConfigProvider
import android.content.Context
import com.squareup.moshi.Moshi
import net.rendadex.mobile.APXApplication
import net.rendadex.mobile.cloud.CloudAccount
import net.rendadex.mobile.net.HttpClientFactory
import okhttp3.HttpUrl
import okhttp3.Request
import app.ui.BrandingCallback

/**
 * Fetches the tenant's branding (colours, web-services name, splash and login images) under
 * `api/branding`. The version in `oe_prefs/branding_version` is written once the data and both
 * images are stored, so an unchanged version is not fetched again.
 */
class BrandingLoader(
    @JvmField val context: APXApplication,
    @JvmField val cloudAccount: CloudAccount,
    val configProvider: ConfigProvider,
) {
    /**
     * With no stored tenant, fetchBrandingVersion returns without a request.
     */
    @JvmField
    var tenantId: String? = context.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE).getString("tenant_id", null)

    @JvmField
    var brandingVersion = 0L

    @JvmField
    val gson: Moshi = cloudAccount.jsonConverter

    /**
     * This holds the parts stored since this loader was made; it is touched only inside the
     * synchronized markUpdated.
     */
    private val updated = HashSet<String>()

    /** The cached branding's tenant, or null when branding was never loaded. */
    val data: String? get() = tenantId

    fun urlBuilder(): HttpUrl.Builder = configProvider.urlBuilder().addPathSegments("api/branding")

    /** Images are stored per screen density, e.g. "androidSplash_xhdpi". */
    fun imageSuffix(): String = when (context.resources.displayMetrics.densityDpi) {
        in 0..160 -> "_mdpi"
        in 161..240 -> "_hdpi"
        in 241..320 -> "_xhdpi"
        in 321..480 -> "_xxhdpi"
        else -> "_xxxhdpi"
    }

    @Synchronized
    fun markUpdated(part: String) {
        updated.add(part)
        // Until all three parts are marked, the old version stays, so a part that failed makes the
        // next version check fetch again; later calls write the version again.
        if (updated.containsAll(listOf("branding_data", "androidSplash", "androidLogin"))) {
            context.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE).edit().putLong("branding_version", brandingVersion).apply()
        }
    }

    companion object {
        @JvmField
        val LOG = Logger("BrandingLoader", 0)

        /** Asks for the tenant's branding version; BrandingCallback(0) fetches what is newer. */
        @JvmStatic
        fun fetchBrandingVersion(loader: BrandingLoader) {
            // The URL becomes api/branding/<tenant>/version.
            val url = loader.urlBuilder().addPathSegment(loader.tenantId ?: return).addPathSegment("version")
            val header = loader.cloudAccount.authorizationHeader(loader.tenantId)
            val request = Request.Builder().url(url.build()).header(header.first, header.second).build()
            HttpClientFactory.defaultClient.newCall(request).enqueue(BrandingCallback(loader, 0))
        }

        @JvmStatic
        fun applyCached(loader: BrandingLoader) = fetchBrandingVersion(loader)
    }
}
