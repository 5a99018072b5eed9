package app.frame

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

const val UNSET_VALUE: Int = 0

// Created once when the file class loads; null when the async main-looper handler cannot be built.
private val mainDispatcher: MainDispatcher? = runCatching {
    MainDispatcher(Looper.getMainLooper().createAsync())
}.getOrNull()

/**
 * Volatile so a value written on one thread is seen by readers on other threads.
 */
@Volatile
private var choreographer: Choreographer? = null

// Looks up Handler.createAsync(Looper) by reflection and calls it for this looper.
fun Looper.createAsync(): Handler {
    // Throws if the method cannot be found; the runCatching around the only call above turns that
    // failure into a null dispatcher.
    val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
    return createAsync.invoke(null, this) as Handler
}
