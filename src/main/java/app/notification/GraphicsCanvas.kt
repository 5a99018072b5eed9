/*
 * Bundles many small, unrelated behaviours into one class: each constructor sets kind and stores
 * in value the state that kind needs, and every method casts value to the type it expects, so a
 * method must only be called on an instance built for the matching kind. Notification methods read
 * string fields from a copied Bundle, fall back between two key prefixes and resolve localized
 * strings. Other kinds keep a per-provider EnumMap encoded by toString, a counter array updated by
 * compare-and-set, a StringBuilder of entries, a latch, a lock or a callback. The remaining
 * methods persist a branding response into shared preferences, log profile-install results and
 * bind query arguments to a statement.
 */
package app.notification

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.profileinstaller.ProfileInstallReceiver
import client.ApiClient
import client.ResultCallback
import com.bugsnag.android.u0_2
import com.bugsnag.android.x_2
import app.runtime.a1_2
import app.runtime.e2_2
import app.runtime.m1_2
import app.runtime.o4_2
import app.runtime.s1_2
import app.runtime.w0_2
import app.runtime.z0_2
import app.util.m0_2
import app.util.n0
import app.util.p1_2
import f5.e0_2
import ge.v_2
import gh.c0_2
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.EnumMap
import java.util.MissingFormatArgumentException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.NoSuchPaddingException
import net.rendadex.mobile.util.extensions.BrandingInfoResponse
import net.rendadex.mobile.util.extensions.GenericContent
import org.json.JSONArray
import org.json.JSONException
import ye.l0_2

/**
 * Shared implementation whose behaviour depends on [kind]; [value] holds the state used by that kind.
 */
class GraphicsCanvas
    : c5.c_2, h8.f_2, gh.e_2, y6.b_2, a1_2, p1_2, fa.i, fe.n_2, h8.e_2, h8.c_2, q5.e_2, qc.s_2 {

    // Fixed at construction; toString and o switch on it, and other methods rely on it only
    // through the type they cast value to.
    @JvmField
    val kind: Int

    // Left null for kind 2 in the (kind, marker) constructor; every method that casts it would
    // then fail.
    @JvmField
    var value: Any? = null

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    // A fresh EnumMap is filled from the argument, so later put calls change only this copy and
    // never the caller's map.
    constructor(map: EnumMap<e2_2, d8.h_2>) {
        kind = 10
        val copy = EnumMap<e2_2, d8.h_2>(e2_2::class.java)
        value = copy
        copy.putAll(map)
    }

    // Kind 5 is the only kind whose value getEndpoints and logNullValue can cast to x_2.
    constructor(apiKey: String) {
        kind = 5
        value = x_2(apiKey)
    }

    // Kind 16 keeps its own Bundle copy, so keys the caller adds or removes afterwards are not
    // seen by getString.
    constructor(bundle: Bundle) {
        kind = 16
        value = Bundle(bundle)
    }

    // The byte parameter only distinguishes this constructor's signature.
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        // Kinds not listed get an l_2 built around this instance; kind 2 leaves value null.
        when (kind) {
            2 -> {}
            6 -> value = StringBuilder()
            10 -> value = EnumMap<e2_2, d8.h_2>(e2_2::class.java)
            23 -> value = z0_2(jh.d.h)
            // Count of one, so a single call to C, l or o releases any waiter.
            25 -> value = CountDownLatch(1)
            else -> value = l_2(this)
        }
    }

    // Kind 8 copies the given longs into a new q.x_2 list, or creates an empty one sized 16 when
    // the array is null.
    constructor(values: LongArray?) {
        kind = 8
        val list: q.x_2
        if (values != null) {
            val elements = Arrays.copyOf(values, values.size)
            list = q.x_2(elements.size)
            // The code reads b as the list's current count and a as its backing array.
            val start = list.b
            if (start < 0) {
                r.a_2.d("")
                throw NullPointerException()
            }
            if (elements.size != 0) {
                val required = elements.size + start
                val current = list.a
                // Growth takes the larger of the needed size and one and a half times the current
                // array: with 4 slots and 10 needed it grows to max(10, 6) = 10; with 100 slots
                // and 120 needed it grows to 150.
                if (current.size < required) {
                    list.a = Arrays.copyOf(current, Math.max(required, current.size * 3 / 2))
                }
                val storage = list.a
                val size = list.b
                if (start != size) {
                    nb.k_2.j0(storage, storage, elements.size + start, start, size)
                }
                nb.k_2.j0(elements, storage, start, 0, elements.size)
                // The count is raised only after the elements are placed, and an empty input
                // leaves it untouched.
                list.b += elements.size
            }
        } else {
            list = q.x_2(16)
        }
        value = list
    }

    // Kind 18 starts with tableCount zeroed counters, which incrementTables later raises.
    constructor(tableCount: Int) {
        kind = 18
        value = ye.c0_2.b(IntArray(tableCount))
    }

    companion object {
        /**
         * True only when the flag holds exactly "1" under either the short or the long key prefix;
         * "true" or a missing key gives false.
         */
        @JvmStatic
        fun isNotification(data: Bundle): Boolean {
            return "1" == data.getString("gcm.n.e")
                || "1" == data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        /**
         * Removes only the short prefix, so "gcm.n.title" becomes "title" while
         * "gcm.notification.title" is returned unchanged; used to shorten keys in log messages.
         */
        @JvmStatic
        fun stripPrefix(key: String): String {
            return if (key.startsWith("gcm.n.")) key.substring("gcm.n.".length) else key
        }
    }

    override fun A(): qc.s_2 = this

    override fun B(): qc.s_2 = this

    // Counts the latch down even on failure, so a waiter is released whether the work succeeded or
    // not.
    override fun C(e: Exception) {
        (value as CountDownLatch).countDown()
    }

    override fun D(): qc.s_2 = this

    override fun E(type: v_2): qc.s_2 = this

    // Adds one "name=value" line; toString for kind 6 returns all lines added so far.
    fun appendEntry(value: Any?, name: String) { (this.value as StringBuilder).append("$name=$value").append("\n") }

    fun addExtraData(flags: Int, toSend: k_2?, toOriginSender: String?, diagnosticInfo: Bundle?) {}

    suspend fun collect(collector: e0_2) {
        (value as l0_2).a(collector)
    }

    fun createNodeInfo(id: Int): k_2? = null

    fun findFocus(id: Int): k_2? = null

    // Accepts "1" or any casing of "true"; a missing key gives null to parseBoolean, which returns
    // false.
    fun getBoolean(s: String): Boolean {
        val value = getString(s)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    fun getEndpoints(): u0_2 {
        val config = value as x_2
        // An explicit endpoint pair in config.t wins; otherwise the test se.s_2.V on config.a
        // picks one of two fixed pairs.
        return config.t ?: if (se.s_2.V(config.a, "00000")) {
            u0_2("https://notify.insighthub.smartbear.com", "https://sessions.insighthub.smartbear.com")
        } else {
            u0_2("https://notify.bugsnag.com", "https://sessions.bugsnag.com")
        }
    }

    // Returns null both when the key is missing or empty and when the text is not an int, so
    // callers cannot tell the two apart.
    fun getInteger(key: String): Int? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix(key) + "(" + value + ") into an int")
            }
        }

        return null
    }

    // Malformed JSON is logged and treated like a missing key, so callers fall back to their
    // default.
    fun getJSONArray(key: String): JSONArray? {
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripPrefix(key) + ": " + value + ", falling back to default")
            }
        }

        return null
    }

    // Resolution order: a literal value under key wins, then the resource named under key_loc_key,
    // formatted with the arguments under key_loc_args.
    fun getLocalizedString(res: Resources, packageName: String, key: String): String? {
        var value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val valueKey = key + "_loc_key"
        var lcKey = getString(valueKey)
        if (TextUtils.isEmpty(lcKey)) {
            return null
        }
        // getIdentifier returns 0 when no string resource has that name, which ends the lookup
        // with null.
        val id = res.getIdentifier(lcKey, "string", packageName)
        if (id == 0) {
            Log.w("NotificationParams", stripPrefix(valueKey) + " resource not found: " + key + " Default value will be used.")
            return null
        }
        // Each array element becomes one format argument via optString, keeping array order.
        val arrayJSON = getJSONArray(key + "_loc_args")
        val args = arrayJSON?.let { Array<String>(arrayJSON.length()) { arrayJSON.optString(it) } }
        // Without an args array the resource text is returned unformatted; a format needing more
        // arguments than given returns null.
        value = if (args == null) {
            res.getString(id)
        } else {
            try {
                res.getString(id, *args)
            } catch (e: MissingFormatArgumentException) {
                Log.w("NotificationParams", "Missing format argument for " + stripPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.", e)
                null
            }
        }

        return value
    }

    // For a short-prefixed key missing from the bundle, the long-prefix form is tried:
    // "gcm.n.title" absent but "gcm.notification.title" present reads the latter; if neither
    // exists the original key is read and null comes back.
    fun getString(key: String): String? {
        var key = key
        val bundle = value as Bundle
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val alternateKey = key.replace("gcm.n.", "gcm.notification.")
            if (bundle.containsKey(alternateKey)) {
                key = alternateKey
            }
        }

        return bundle.getString(key)
    }

    // Indices in tableIds outside the counter array are ignored, and an empty set skips the update
    // entirely.
    fun incrementTables(tableIds: Set<Int>) {
        if (tableIds.isNotEmpty()) {
            val t = value as l0_2
            var oldValue: Any?
            var newValue: IntArray
            // Retry until the counters are swapped without a concurrent change.
            do {
                oldValue = t.value
                val counts = oldValue as IntArray
                // A new array is built each attempt rather than changed in place, so the old array
                // seen by other readers never changes: counts [0, 2, 5] with tableIds {1, 2}
                // become [0, 3, 6].
                newValue = IntArray(counts.size) { if (tableIds.contains(it)) counts[it] + 1 else counts[it] }
            } while (!t.i(oldValue, newValue))
        }
    }

    fun logNullValue(propertyName: String) {
        (value as x_2).r.c("Invalid null value supplied to config.$propertyName, ignoring")
    }

    fun toAnalyticsBundle(): Bundle = (value as Bundle).let {
        val result = Bundle(it)
        for (key in it.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                result.remove(key)
            }
        }
        result
    }

    fun performAction(state: Int, newState: Int, extras: Bundle?): Boolean {
        return false
    }

    // s1_2.f is called on the counters before one of them is chosen.
    fun log(errorCode: Int, request: String, attribs: List<Any?>, fromInAppJson: Boolean, fromAlarm: Boolean) {
        val pa = (value as m1_2).s
        val counters = (pa as s1_2).A
        s1_2.f(counters)
        // Error codes 1 to 5 map to cases 0 to 4; codes 2 and 5 pick by source, in-app JSON first,
        // then alarm or not, and any other code uses D like code 3.
        val c: w0_2 = when (errorCode - 1) {
            0 -> counters.E
            1 -> if (fromInAppJson) counters.y else if (!fromAlarm) counters.z else counters.x
            2 -> counters.D
            3 -> counters.F
            4 -> if (fromInAppJson) counters.B else if (!fromAlarm) counters.C else counters.A
            else -> counters.D
        }
        // One to three attributes pick the overload taking that many; zero or more than three
        // attributes log only the request.
        when (attribs.size) {
            1 -> c.c(attribs[0], request)
            2 -> c.d(request, attribs[0], attribs[1])
            3 -> c.e(request, attribs[0], attribs[1], attribs[2])
            else -> c.b(request)
        }
    }

    // Codes not listed, including any positive code but 30, store UNSET for the provider.
    fun putFromCode(provider: e2_2, cmpValue: Int) {
        val value = when (cmpValue) {
            -30 -> d8.h_2.TCF
            -20 -> d8.h_2.API
            -10 -> d8.h_2.MANIFEST
            0 -> d8.h_2.API
            30 -> d8.h_2.INITIALIZATION
            else -> d8.h_2.UNSET
        }
        (this.value as EnumMap<e2_2, d8.h_2>).put(provider, value)
    }

    fun put(provider: e2_2, value: d8.h_2) {
        (this.value as EnumMap<e2_2, d8.h_2>).put(provider, value)
    }

    // The body is parsed only when event.F is false, response.f() holds and a body exists;
    // otherwise the error is logged.
    override fun Z(event: kh.i, response: c0_2) {
        val body = response.y
        if (!event.F && response.f() && body != null) {
            val responseType = ib.e0_2.e(GenericContent::class.java, BrandingInfoResponse::class.java)
            // The adapter is built for GenericContent parameterized with BrandingInfoResponse, so
            // content.data can be cast to the branding type.
            val content = (value as ApiClient).moshi.b(responseType).b(body.g()) as GenericContent?
            if (content != null) {
                val branding = content.data as BrandingInfoResponse
                val client = value as ApiClient
                val editor = client.context.getSharedPreferences("oe_prefs", 0).edit()
                editor.apply {
                    // An empty name removes the stored entry instead of saving an empty string.
                    if (branding.webServicesName.length > 0) {
                        putString("web_services_name", branding.webServicesName)
                    } else {
                        remove("web_services_name")
                    }

                    "splash_background_color".let { key ->
                        try {
                            // A colour is saved only if Color.parseColor accepts it; an
                            // unparseable or null value removes the key, so a stale colour from an
                            // earlier response is not kept.
                            Color.parseColor(branding.splashBackgroundColor).also { putString(key, branding.splashBackgroundColor) }
                        } catch (e: Exception) {
                            remove(key)
                        }
                    }
                    "login_background_color".let { key ->
                        try {
                            Color.parseColor(branding.loginBackgroundColor).also { putString(key, branding.loginBackgroundColor) }
                        } catch (e: Exception) {
                            remove(key)
                        }
                    }
                    "login_button_color".let { key ->
                        try {
                            Color.parseColor(branding.loginButtonColor).also { putString(key, branding.loginButtonColor) }
                        } catch (e: Exception) {
                            remove(key)
                        }
                    }
                    "login_button_text_color".let { key ->
                        try {
                            Color.parseColor(branding.loginButtonTextColor).also { putString(key, branding.loginButtonTextColor) }
                        } catch (e: Exception) {
                            remove(key)
                        }
                    }
                    // Marked as updated before apply, which writes the preferences asynchronously.
                    client.markUpdated("branding_data")
                    apply()
                }
            }
            return
        }
        // Reached only when the response fails the checks above; a body that parses to null
        // returns earlier without logging.
        val error = ab.b_2(response)
        ApiClient.logWarning("Error retrieving branding data: $error")
    }

    override fun a(): qc.s_2 = this

    override fun b(visibility: qc.n_2): qc.s_2 = this

    override fun build(): qc.t_2 = value as ie.c_2

    override fun c(name: pd.e_2): qc.s_2 = this

    override fun d(data: List<*>): qc.s_2 = this

    override fun e(stringId: String, flags: Int, stringData: Throwable?, types: ByteArray?, uuid: Map<*, *>?) {
        (value as o4_2).o(stringId, flags, stringData, types, uuid)
    }

    // Subtracts E() from the n field of the held m0_2.
    override fun f(): Int = (value as m0_2).let { it.n - it.E() }

    override fun g(owner: qc.k_2): qc.s_2 = this

    // Throws rather than return a null package name, with the message Dagger uses for a null from
    // a non-nullable provider.
    override fun get(): Any = ((value as lb.a_2).get() as Context).packageName ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    override fun h(additionalAnnotations: rc.h_2): qc.s_2 = this

    // Left edge reduced by the params' b.left inset and by the left margin.
    override fun i(c: View): Int = c.left - (c.layoutParams as n0).b.left - (c.layoutParams as n0).leftMargin

    override fun j(): qc.s_2 = this

    // Index 0 is skipped; each later index binds from the array chosen by its type code, and codes
    // other than 1 to 5 leave that index unbound.
    override fun k(stmt: q5.d) {
        val query = value as i5.e_2
        for (i in 1 until query.v.size) {
            when (query.v[i]) {
                1 -> stmt.e(i, query.w[i])
                2 -> stmt.t(query.x[i], i)
                // The non-null assertion throws if this slot of y, or of z on the next line, holds
                // null.
                3 -> stmt.q(i, query.y[i]!!)
                4 -> stmt.V(i, query.z[i]!!)
                5 -> stmt.a(i)
            }
        }
    }

    override fun l() {
        (value as CountDownLatch).countDown()
    }

    override fun lock() {
        (value as ReentrantLock).lock()
    }

    override fun m(): String? {
        return (value as i5.e_2).t
    }

    override fun n(annotations: tc.u_2): qc.s_2 = this

    // Kind 3 forwards the result to its callback; every other kind expects a latch and counts it
    // down.
    override fun o(data: Any?) {
        when (kind) {
            3 -> (value as ResultCallback).onResult(data)
            else -> (value as CountDownLatch).countDown()
        }
    }

    override fun p(): qc.s_2 = this

    override fun q(kind: Int): qc.s_2 = this

    override fun r(destination: kh.i, e: IOException) {
        ApiClient.logWarning("Exception retrieving branding data: " + e.localizedMessage)
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun s(extra: String): Any? = (value as fa.k_2).d(extra, null)

    override fun t(): qc.s_2 = this

    override fun toString(): String {
        return when (kind) {
            6 -> (value as StringBuilder).toString()
            10 -> {
                // Starts with "1", then appends each provider's code in e2_2 declaration order,
                // using UNSET for providers never put.
                val result = StringBuilder("1")
                for (key in e2_2.values()) {
                    val source = (value as EnumMap<e2_2, d8.h_2>)[key] ?: d8.h_2.UNSET
                    result.append(source.s)
                }
                result.toString()
            }
            else -> super.toString()
        }
    }

    override fun u() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun unlock() {
        (value as ReentrantLock).unlock()
    }

    override fun v(x: qc.x_2): qc.s_2 = this

    // Codes not listed, such as 9, log an empty message.
    override fun w(resultCode: Int, obj: Any?) {
        val message: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only not-found, IO and parse results log as errors with obj as the cause; the rest log
        // at debug level, and every code is passed to the receiver afterwards.
        if (resultCode == 7 || resultCode == 8 || resultCode == 6) {
            Log.e("ProfileInstaller", message, obj as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }

        (value as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun x(index: Int): View = (value as m0_2).u(index)

    override fun y(): Int = (value as m0_2).D()

    // Right edge extended by the params' b.right inset and by the right margin, mirroring i.
    override fun z(c: View): Int = c.right + (c.layoutParams as n0).b.right + (c.layoutParams as n0).rightMargin

}
