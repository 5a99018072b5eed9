package app.eventsearch

/** Comparison of the event duration filter; GreaterThan sends greaterThanDuration=true. */
enum class DurationModifier(val label: String) {
    /**
     * label is what the wheel shows, and the entries order is the wheel's row order.
     */
    GreaterThan(">"), LessThan("<")
}
