/*
 * Runs one of three deferred jobs, chosen by kind, as a BaseTask bound to the given host. Kind 0
 * updates the session tracker and marks usage with the current elapsed time. Kind 1 starts an
 * upload. Any other kind sends at most one triggers-available broadcast to a queued package and
 * then calls scheduleNext on the engine.
 */
package app.runtime;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

public final class DelayedTask extends BaseTask {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, ComponentHost host, int kind) {
        super(host);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0: {
                    SessionTracker tracker = (SessionTracker)this.target;
                    SessionManager manager = tracker.manager;
                    manager.checkOnWorker();
                    Core core = (Core)manager.owner;
                    core.clock.getClass();
                    // The tracker update and the usage mark each read SystemClock.elapsedRealtime
                    // separately, so the two can see slightly different times.
                    tracker.update(false, false, SystemClock.elapsedRealtime());
                    UsageTracker usageTracker = core.usageTracker;
                    Core.checkActive(usageTracker);
                    core.clock.getClass();
                    usageTracker.mark(SystemClock.elapsedRealtime());
                    return;
            }
            case 1: {
                    UploadComponent component = (UploadComponent)this.target;
                    component.beginWork();
                    Logger logger = ((Core)component.owner).logger;
                    Core.checkInitialized(logger);
                    logger.verbose.log("Starting upload from DelayedRunnable");
                    component.uploader.upload();
                    return;
            }
            default: {
                    MeasurementEngine engine = (MeasurementEngine)this.target;
                    engine.getScheduler().checkOnWorker();
                    // pollFirst removes at most one package per run. An empty queue skips the
                    // broadcast but still reaches scheduleNext, so leftover packages are handled
                    // one per execution.
                    String packageName = (String)engine.pendingTriggerPackages.pollFirst();
                    if (packageName != null) {
                        engine.getClock().getClass();
                        // The send time is recorded before the broadcast, as elapsed realtime, so
                        // wall-clock changes do not affect it.
                        engine.lastTriggerBroadcast = SystemClock.elapsedRealtime();
                        engine.getLogger().verbose.logWith(packageName, "Sending trigger URI notification to app");
                        Intent intent = new Intent();
                        intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        // Setting the package makes the broadcast explicit, so only that one app
                        // receives it.
                        intent.setPackage(packageName);
                        Context context = engine.host.context;
                        if (Build.VERSION.SDK_INT < 34) {
                            context.sendBroadcast(intent);
                        } else {
                            // from API 34 on the broadcast is sent with explicit options
                            b5.b_2.p(context, intent, b5.b_2.g(BroadcastOptions.makeBasic()).toBundle());
                        }
                    }
                    engine.scheduleNext();
            }
		}
    }
}
