/*
 * Declares the measurement operations a client can call. These cover logging events, ending
 * sessions, reading and writing user and conditional user properties, setting the user id, and
 * querying ids, screen details and the maximum property count.
 */
package app.runtime;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementApi {
    public abstract void endSession(String name);

    public abstract void logEvent(String origin, String name, Bundle params);

    public abstract List getConditionalUserProperties(String origin, String prefix);

    public abstract String getAppInstanceId();

    public abstract Map getUserProperties(String origin, String prefix, boolean includeInternal);

    public abstract void setUserId(String id);

    public abstract String getCurrentScreenName();

    public abstract int getMaxUserProperties(String origin);

    public abstract String getGmpAppId();

    public abstract void setConditionalUserProperty(Bundle property);

    public abstract void setUserProperty(String origin, String name, Bundle params);

    public abstract long generateEventId();

    public abstract String getCurrentScreenClass();
}
