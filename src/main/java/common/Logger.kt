package common

import android.util.Log
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.BreadcrumbType

/**
 * The app's tagged logger (also called as logging.Logger, ContextLogger, TagLogger). [level] is the
 * lowest android.util.Log priority written; 0 writes everything. Warnings and errors also leave a
 * crash-reporter breadcrumb.
 */
open class Logger @JvmOverloads constructor(val tag: String, val level: Int = 0) {
    fun v(message: () -> String) = log(Log.VERBOSE, null, message)

    fun d(message: () -> String) = log(Log.DEBUG, null, message)

    fun e(t: Throwable? = null, message: () -> String) = log(Log.ERROR, t, message)

    fun warn(message: String) = log(Log.WARN, null) { message }

    fun error(message: String) = log(Log.ERROR, null) { message }

    private fun log(priority: Int, t: Throwable?, message: () -> String) {
        // Lower priorities return before message() is built, so lazy messages cost nothing when
        // filtered; for example, level Log.WARN drops DEBUG.
        if (priority < level) return
        val text = message()
        // When a throwable is given, its stack trace follows the text on a new line.
        Log.println(priority, tag, if (t == null) text else text + '\n' + Log.getStackTraceString(t))
        // The breadcrumb is skipped until the crash reporter has been started.
        if (priority >= Log.WARN && Bugsnag.isStarted()) {
            // Every priority above WARN, ASSERT included, is labelled "Error".
            val levelName = if (priority == Log.WARN) "Warn" else "Error"
            Bugsnag.leaveBreadcrumb(tag, mapOf("message" to text, "level" to levelName), BreadcrumbType.LOG)
        }
    }
}
