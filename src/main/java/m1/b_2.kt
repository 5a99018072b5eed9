/*
 * Maps a Compose canvas to the Android canvas it wraps, and keeps one shared Android canvas with
 * no bitmap.
 */
package m1

import android.graphics.Canvas
import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.Canvas as GraphicsCanvas

object b_2 {
    @JvmField
    val a: Canvas = Canvas()

    @JvmStatic
    fun a(parameter: GraphicsCanvas): Canvas {
        // A canvas that is not an AndroidCanvas makes this cast throw ClassCastException.
        return (parameter as AndroidCanvas).internalCanvas
    }
}
