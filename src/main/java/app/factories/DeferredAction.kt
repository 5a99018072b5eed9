/*
 * Runs one of four deferred actions chosen by tag, casting target and argument to the types that
 * action needs. Tag 0 looks up a string key through target's x. Tag 1 builds a map from each
 * JsonNames alternative name to its element index in a serial descriptor, and rejects a name that
 * two elements share. Tag 2 applies a function target to argument. Any other tag colors the
 * hosting activity's status bar from a color scheme. Tags 0 and 1 return their result, and every
 * other tag returns Unit.
 */
package app.factories

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

public class DeferredAction public constructor(
    @JvmField public val tag: Int,
    @JvmField public val target: Any?,
    @JvmField public val argument: Any?,
) : () -> Any? {
    @OptIn(ExperimentalSerializationApi::class)
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(): Any? {
        when (tag) {
            // When x is null, the safe call yields null instead of doing the lookup.
            0 -> return (target as o4.u_2).x?.get(argument as String)
            1 -> {
                val descriptor = target as SerialDescriptor
                val json = argument as Json
                // LinkedHashMap keeps names in the order they are first met, which is element
                // order.
                val map = LinkedHashMap<String, Int>()
                lf.i.i(descriptor, json)
                for (index in 0 until descriptor.elementsCount) {
                    // singleOrNull gives null when an element has no JsonNames annotation or more
                    // than one, so such elements add no names.
                    val jsonNames = descriptor.getElementAnnotations(index)
                        .filterIsInstance<JsonNames>()
                        .singleOrNull()
                    if (jsonNames != null) {
                        for (name in jsonNames.names) {
                            val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                            // For example, if elements 0 and 2 both list "id", the second sighting
                            // finds "id" already mapped to 0 and throws, naming both elements.
                            if (map.containsKey(name)) {
                                throw ef.d(
                                    "The suggested name '" + name + "' for " + entity + " " +
                                        descriptor.getElementName(index) +
                                        " is already one of the names for " + entity + " " +
                                        descriptor.getElementName(map.getValue(name)) + " in " + descriptor
                                )
                            }
                            map[name] = index
                        }
                    }
                }
                // An empty scan returns emptyMap rather than the mutable map that was built.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            // The call's result is dropped because this when is a statement, so tag 2 returns
            // Unit.
            2 -> (target as (mg.h0_2) -> Any?).invoke(argument as mg.h0_2)
            else -> {
                val view = target as View
                val colorScheme = argument as q0.x_2
                // The view's context must be an Activity, or this cast throws ClassCastException.
                val window = (view.context as Activity).window
                window.statusBarColor = m1.a0_2.u(colorScheme.n)
                // Dark status bar icons are switched off
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
            }
        }
        return Unit
    }
}
