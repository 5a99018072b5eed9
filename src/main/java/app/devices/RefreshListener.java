/*
 * Single-method callback; implementers react to refresh(), which takes no arguments and returns
 * nothing.
 */
package app.devices;

public interface RefreshListener {
    void refresh();
}
