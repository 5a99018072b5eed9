/*
 * Holds one event as four final fields set once by the constructor: its name, parameter map, the
 * client type it came from and a payload.
 */
package app.runtime;

import com.google.android.gms.internal.measurement.j3_2;

import java.util.Map;

public final class EventRecord {
    public final String name;
    public final Map params;

    public final ClientType source;
    public final j3_2 payload;

    public EventRecord(String name, Map params, ClientType source, j3_2 payload) {
        this.name = name;
        this.params = params;
        this.source = source;
        this.payload = payload;
    }
}
