package app.result

import android.content.Context
import app.eventsearch.EventSearchMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import model.EventType
import net.rendadex.mobile.R

/**
 * The event types the app knows for a search mode, read from a raw JSON list of
 * `{key, eventType, friendlyName}`; Motion and Sensor have none.
 */
object EventTypeLoader {
    @JvmStatic
    fun loadEventTypes(context: Context, mode: EventSearchMode): ArrayList<EventType> {
        // Any other mode returns an empty list without opening a resource.
        val res = when (mode) {
            EventSearchMode.Intrusion -> R.raw.intrusion_event_types
            EventSearchMode.Access -> R.raw.access_event_types
            EventSearchMode.Analytics -> R.raw.analytic_event_types
            else -> return ArrayList()
        }
        // use closes the stream once the whole file is read.
        val text = context.resources.openRawResource(res).bufferedReader().use { it.readText() }
        return Json.parseToJsonElement(text).jsonArray.mapTo(ArrayList()) {
            val o = it.jsonObject
            // A missing key throws NoSuchElementException, and an object or array value throws
            // from jsonPrimitive. A JSON null gives the text "null".
            EventType(o.getValue("key").jsonPrimitive.content, o.getValue("eventType").jsonPrimitive.content, o.getValue("friendlyName").jsonPrimitive.content)
        }
    }
}
