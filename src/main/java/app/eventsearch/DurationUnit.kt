package app.eventsearch

/** Unit of the event duration filter's interval. */
enum class DurationUnit {
    /**
     * The duration dialog multiplies a Minutes interval by 60.
     */
    Seconds, Minutes
}
