/*
 * Pairs an event name with the clock's elapsedRealtime reading, taken at construction.
 */
package app.runtime;

public final class TimedEvent {

    public TimedEvent(RuntimeContext context, String name) {
        this.name = name;
        this.timestamp = context.getClock().elapsedRealtime();
    }

    public final String name;

    public final long timestamp;
}
