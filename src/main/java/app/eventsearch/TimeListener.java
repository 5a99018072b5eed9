/*
 * Callback interface that receives a selected time as a long value.
 */
package app.eventsearch;

public interface TimeListener {
    void onTimeSelected(long time);
}
