/*
 * Immutable wrapper around a single string value.
 */
package app.runtime;

public final class PayloadHolder {
    public final String value;

    public PayloadHolder(String value) {
        this.value = value;
    }
}
