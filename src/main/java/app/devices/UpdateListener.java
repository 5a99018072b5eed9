/*
 * Callback with one method, notifyUpdate, that takes no arguments and returns nothing.
 */
package app.devices;

public interface UpdateListener {
    void notifyUpdate();
}
