/*
 * Keeps a list of subscribers. On each post it scans every subscriber's public methods by
 * reflection for @EventHandler methods whose single parameter accepts the event, so a handler for
 * a supertype also receives it.
 */
package app.events

import java.util.concurrent.CopyOnWriteArrayList

/** Delivers a posted event to each registered object's @EventHandler methods taking its type. */
class EventBus {
    private val subscribers = CopyOnWriteArrayList<Any>()

    fun register(subscriber: Any) {
        // A subscriber registered twice is still called only once per event.
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber)
    }

    fun unregister(subscriber: Any) {
        subscribers.remove(subscriber)
    }

    fun post(event: Any) {
        for (subscriber in subscribers) {
            for (method in subscriber.javaClass.methods) {
                if (method.isAnnotationPresent(EventHandler::class.java) && method.parameterTypes.size == 1 &&
                    method.parameterTypes[0].isInstance(event)) {
                    method.invoke(subscriber, event)
                }
            }
        }
    }
}
