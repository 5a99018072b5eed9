/*
 * Immutable record of a time window: start and end times, an enabled flag and a u2_2 settings
 * object, all fixed by the constructor.
 */
package app.runtime;

import com.google.android.gms.internal.measurement.u2_2;

public final class SessionWindow {
    public final long startTime;
    public final long endTime;
    public final boolean enabled;
    public final u2_2 settings;

    public SessionWindow(long startTime, long endTime, boolean enabled, u2_2 settings) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.settings = settings;
    }

}
