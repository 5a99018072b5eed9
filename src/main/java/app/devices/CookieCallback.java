/*
 * Callback contract that receives an event search results adapter together with a string key.
 */
package app.devices;

public interface CookieCallback {
    void accept(EventSearchResultsAdapter event, String key);
}
