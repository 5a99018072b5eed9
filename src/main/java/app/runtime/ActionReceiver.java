/*
 * Routes broadcast intents to one of four handlers. The handler is chosen by the type fixed at
 * construction, and target holds the object that handler works on. Type 0 accepts two measurement
 * availability actions, checks a config flag for each and posts follow-up work to the scheduler.
 * Type 1 maps power, battery or storage actions onto true or false calls on the target. Type 2
 * forwards every broadcast to the target. Any other type updates a video player fragment from
 * search or date extras and then starts the player activity.
 */
package app.runtime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.bindings.BindingHolder;
import app.cameraui.PlaybackMode;
import app.cameraui.StreamMode;
import app.cameraui.VideoPlayerFragment;
import app.camera.CameraDevice;
import app.camera.CameraSource;
import app.ui.ValueHolder;
import model.EventRecord;
import net.rendadex.mobile.ui.player.VideoPlayerActivity;
import view.bindings.VideoPlayerControlsBinding;

/**
 * Each type must be paired with the target class that onReceive casts to: Core for 0, g6.a_2 for
 * 1, a9.p_2 for 2 and VideoPlayerFragment otherwise. A mismatched pair throws ClassCastException
 * only when a broadcast arrives.
 */
public final class ActionReceiver extends BroadcastReceiver {
    public final Object target;
    public final int type;

    /**
     * Shortcut for the Core-backed receiver, equivalent to passing the Core with type 0.
     */
    public ActionReceiver(Core core) {
        super();
        this.type = 0;
        this.target = core;
    }

    public ActionReceiver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0: {
                Core core = (Core) this.target;
                // In type 0 a null intent or null action is logged as a warning and otherwise
                // ignored, so a malformed broadcast never reaches the action checks.
                if (intent == null) {
                    Logger logger = core.logger;
                    Core.checkInitialized(logger);
                    logger.warning.log("App receiver called with null intent");
                } else {
                    String action = intent.getAction();
                    if (action == null) {
                        Logger logger = core.logger;
                        Core.checkInitialized(logger);
                        logger.warning.log("App receiver called with null action");
                    } else {
                        // The hash comparison narrows the action to a single candidate before the
                        // exact equals check. An action whose hash matches but whose text differs
                        // falls through to the unknown-action warning, as any other action does.
                        int hash = action.hashCode();
                        if (hash != -1928239649) {
                            if ((hash == 1279883384) && (action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE"))) {
                                // When the batch flag is off the intent is accepted silently,
                                // because the return skips the unknown-action warning.
                                if (core.config.isEnabled(null, Flags.BATCH_NOTIFICATIONS)) {
                                    Logger logger = core.logger;
                                    Core.checkInitialized(logger);
                                    logger.verbose.log("[sgtm] App Receiver notified batches are available");
                                    Scheduler scheduler = core.scheduler;
                                    Core.checkInitialized(scheduler);
                                    // The follow-up runs on the scheduler, not inside onReceive,
                                    // and this receiver is handed to the posted runnable with code
                                    // 9.
                                    scheduler.post(new androidx.lifecycle.d0_2(this, 9));
                                }
                                return;
                            }
                        } else if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                            // This static call runs for every matching triggers action, before the
                            // flag is checked and whatever its result.
                            com.google.android.gms.internal.measurement.m8_2.b();
                            if (!core.config.isEnabled(null, Flags.TRIGGER_NOTIFICATIONS)) {
                            } else {
                                Logger logger = core.logger;
                                Core.checkInitialized(logger);
                                logger.verbose.log("App receiver notified triggers are available");
                                Scheduler scheduler = core.scheduler;
                                Core.checkInitialized(scheduler);
                                // Unlike the batches branch, the posted work receives the Core
                                // itself, with code 8.
                                scheduler.post(new androidx.lifecycle.d0_2(core, 8));
                            }
                            return;
                        }
                        // Reached by any non-null action that matched neither known action,
                        // including hash matches whose text differs.
                        Logger logger = core.logger;
                        Core.checkInitialized(logger);
                        logger.warning.log("App receiver called with unknown action");
                    }
                }
                break;
            }
            case 1: {
                bc.k_2.e(context, "context");
                bc.k_2.e(intent, "intent");
                g6.a_2 holder = (g6.a_2) this.target;
                // The holder's g value selects which set of actions is interpreted. Actions
                // outside the chosen set are logged as received but cause no call.
                switch (holder.g) {
                    case 0: {
		                String action = intent.getAction();
		                if (action != null) {
			                z5.r_2.d().a(g6.b_2.a, "Received ".concat(action));
			                // The newer charging and discharging actions and the power connected
			                // and disconnected actions map to the same true or false call, so
			                // either source updates the holder.
			                switch (action) {
				                case "android.os.action.CHARGING":
				                case "android.intent.action.ACTION_POWER_CONNECTED":
					                holder.b(true);
					                break;
				                case "android.os.action.DISCHARGING":
				                case "android.intent.action.ACTION_POWER_DISCONNECTED":
					                holder.b(false);
			                }
		                }
                        break;
                    }
                    case 1:
		                if (intent.getAction() != null) {
			                z5.r_2.d().a(g6.c_2.a, "Received " + intent.getAction());
			                String action = intent.getAction();
			                if (action != null) {
				                switch (action) {
					                // BATTERY_OKAY passes true and BATTERY_LOW passes false, and
					                // other actions are only logged.
					                case "android.intent.action.BATTERY_OKAY":
						                holder.b(true);
						                break;
					                case "android.intent.action.BATTERY_LOW":
						                holder.b(false);
				                }
			                }
		                }
                        break;
                    default:
		                if (intent.getAction() != null) {
			                z5.r_2.d().a(g6.j.a, "Received " + intent.getAction());
			                String action = intent.getAction();
			                if (action != null) {
				                switch (action) {
					                // Low storage passes false and recovered storage passes true,
					                // the same true-for-okay convention as the battery case.
					                case "android.intent.action.DEVICE_STORAGE_LOW":
						                holder.b(false);
						                break;
					                case "android.intent.action.DEVICE_STORAGE_OK":
						                holder.b(true);
				                }
			                }
		                }
                        break;
                }
            } break;
            case 2:
                ((a9.p_2) this.target).n();
                break;
            default: {
                // A search event takes priority over a selected date. The player activity is
                // started in both cases, and also when neither extra is present.
                VideoPlayerFragment fragment = (VideoPlayerFragment)target;
                bc.k_2.e(context, "context");
                bc.k_2.e(intent, "intent");
                if (intent.hasExtra("SearchEvent")) {
                    EventRecord event = intent.getParcelableExtra("SearchEvent");
                    ValueHolder holder = VideoPlayerFragment.valueHolder;
                    Objects.toString(event);
                    holder.getClass();
                    String eventId = "";
                    // The event's cameraId, when present, is the id the camera list is matched
                    // against below.
                    if (event != null && event.cameraId != null) {
                        eventId = event.cameraId;
                    }

                    // Opening an event resets playback to forward at speed 1.0, and the speed
                    // control is set to that value at once.
                    fragment.playbackState = PlaybackMode.Forward;
                    fragment.playbackSpeed = (double)1.0F;
                    BindingHolder binding = fragment.binding;
                    bc.k_2.b(binding);
                    ((VideoPlayerControlsBinding) binding.controls).speedControl.setSpeed(fragment.playbackSpeed);
                    long timeMillis;
                    // Timestamps arrive in microseconds and are stored as milliseconds, so a
                    // thumbnail timestamp of 1,500,000 becomes 1500. The thumbnail extra wins over
                    // the event's own timestamp, and with no event the current playbackTime goes
                    // through the same conversion.
                    if (intent.hasExtra("EventSearchThumbnailTimestamp")) {
                        long timestamp = intent.getLongExtra("EventSearchThumbnailTimestamp", fragment.playbackTime);
                        timeMillis = TimeUnit.MICROSECONDS.toMillis(timestamp);
                    } else {
                        long timestamp = event != null ? event.timestamp : fragment.playbackTime;
                        timeMillis = TimeUnit.MICROSECONDS.toMillis(timestamp);
                    }

                    fragment.searchEventTime = timeMillis;
                    Iterable cameras = fragment.getCameraItem().getSources().getItems();
                    int index = 0;
                    // position of the camera the event belongs to, or -1
                    int found = -1;

                    // Linear search for the first source whose cameraId equals the event's. With
                    // sources A, B, C and a match on B, found becomes 1, and no match leaves -1.
                    for(Object item : cameras) {
                        CameraSource source = (CameraSource)item;
                        if (bc.k_2.a(((CameraDevice)source).cameraId, eventId)) {
                            found = index;
                            break;
                        }

                        ++index;
                    }

                    // The position is stored together with the switch to event stream mode, and -1
                    // is stored when the camera is not in the list.
                    fragment.pendingScrollPosition = found;
                    fragment.streamMode = StreamMode.StreamModeEvent;
                } else if (intent.hasExtra("DateTimeSelected")) {
                    // Without a search event, a date selection only replaces playbackTime, with
                    // the current value as the getLongExtra default.
                    fragment.playbackTime = intent.getLongExtra("DateTimeSelected", fragment.playbackTime);
                }

                // Flag 131072 is FLAG_ACTIVITY_REORDER_TO_FRONT, so an existing player activity is
                // brought forward rather than stacked again.
                Intent playerIntent = (new Intent(fragment.l(), VideoPlayerActivity.class)).setFlags(131072);
                bc.k_2.d(playerIntent, "setFlags(...)");
                fragment.V(playerIntent);
            }
		}
    }
}
