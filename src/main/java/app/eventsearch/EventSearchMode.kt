package app.eventsearch

/**
 * Event search modes in segment order; the lowercased name is the event type sent for Motion and
 * Sensor and the last path segment of `api/eventsearch/types/`.
 */
enum class EventSearchMode {
    /**
     * Lowercased names go into requests, so renaming a value changes what is sent.
     */
    Motion, Sensor, Intrusion, Access, Analytics
}
