/*
 * Holds one site's data (cameras, sensors, relays, devices, zones, schedules, scenes, arm and
 * reachability state) and carries it between Android components as a Parcelable. startSync
 * launches a ConnectCoroutine on the site's own coroutine scope and keeps the returned job, so
 * cancelSync can cancel it later. syncState is set to InProgress or Failed at launch time. The
 * parcel layout is fixed by writeToParcel and read back in the same order by CREATOR, so the two
 * must change together. Repositories come from Koin through synchronized lazies, resolved on first
 * use only.
 */
package app.connect;

import android.os.Parcel;
import android.os.Parcelable;

import app.camera.CameraSet;
import app.device.CloudDevice;
import app.device.DeviceSet;
import app.devices.CloudDeviceRepository;
import app.devices.EventSearchRepository;
import app.permissions.PermissionChecker;
import app.permissions.PermissionList;
import app.relay.ScopeSet;
import app.sensor.SensorSet;
import app.sync.SourceHolder;
import app.ui.TimeZoneFormatter;
import app.ui.VideoController2;

import common.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import model.AreaInfo;

import net.rendadex.mobile.cloud.CloudAccount;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

public final class Site implements SiteInfo, KoinComponent, Parcelable {
    /**
     * Rebuilds a Site by reading values in exactly the order writeToParcel wrote them; a single
     * mismatch shifts every later read.
     */
    public static final Parcelable.Creator<Site> CREATOR = new Parcelable.Creator<Site>() {
        @Override
        public Site createFromParcel(Parcel parcel) {
            String siteId = parcel.readString();
            String label = parcel.readString();
            String name = parcel.readString();
            CameraSet cameras = CameraSet.CREATOR.createFromParcel(parcel);
            SensorSet sensors = SensorSet.CREATOR.createFromParcel(parcel);
            ScopeSet relays = ScopeSet.CREATOR.createFromParcel(parcel);
            String endUserId = parcel.readString();
            int accessLevel = parcel.readInt();
            String timeZone = parcel.readString();
            // Enums travel as their constant names; valueOf throws IllegalArgumentException if a
            // written name matches no constant.
            ReachabilityStatus reachabilityStatus = ReachabilityStatus.valueOf(parcel.readString());
            ArmState armState = ArmState.valueOf(parcel.readString());
            // A leading int marks null: 0 means no lastSeen follows, any other value means a long
            // follows.
            Long lastSeen = parcel.readInt() == 0 ? null : parcel.readLong();
            PermissionChecker userPermissions = parcel.readParcelable(Site.class.getClassLoader());
            TimeZoneFormatter timeZoneUtil = TimeZoneFormatter.CREATOR.createFromParcel(parcel);
            DeviceSet devices = DeviceSet.CREATOR.createFromParcel(parcel);
            SyncState syncState = SyncState.valueOf(parcel.readString());
            // The three lists arrive as zones, schedules, scenes, each written as a count followed
            // by that many parcelables, and they reach the constructor in that order as areas[0],
            // areas[1] and areas[2].
            List[] areas = new List[3];
            for (int list = 0; list != 3; list++) {
                int size = parcel.readInt();
                areas[list] = new ArrayList(size);
                for (int index = 0; index != size; index++) {
                    areas[list].add(parcel.readParcelable(Site.class.getClassLoader()));
                }
            }
            return new Site(siteId, label, name, cameras, sensors, relays, endUserId, accessLevel, timeZone, reachabilityStatus,
                    armState, lastSeen, userPermissions, timeZoneUtil, devices, syncState, areas[0], areas[1], areas[2]);
        }

        @Override
        public Site[] newArray(int size) {
            return new Site[size];
        }
    };
    public static final Logger LOG = new Logger(Site.class.getSimpleName(), 0);
    /**
     * Job of the latest startSync launch, or null before the first one; a second launch overwrites
     * the reference.
     */
    public Job job;
    public final TimeZoneFormatter timeZoneUtil;
    public Function1 pendingJob;
    public final String endUserId;
    public final String name;
    public final CameraSet cameras;
    public final SensorSet sensors;
    public final ScopeSet relays;
    public final int accessLevel;
    public final ReachabilityStatus reachabilityStatus;
    public ArmState armState;
    public Long lastSeen;
    public PermissionChecker userPermissions;
    public final DeviceSet devices;
    /**
     * Each lazy is stored as Object and cast back to kotlin Lazy where it is read, as
     * getStateMachine does.
     */
    public final Object sensorLazy;
    /**
     * Each Site owns a scope built on a new root Job with the default dispatcher, so its sync
     * coroutines run off the main thread.
     */
    public final CoroutineScope scope;
    public final Object stateMachineLazy;
    public final Object cameraLazy;
    /**
     * Starts as NotStarted through the short constructor; startSync sets InProgress or Failed.
     */
    public SyncState syncState;
    public List scenes;
    public List schedules;
    public List zones;
    public final String label;
    public final String siteId;
    public final String timeZone;
    // The event types its logged-in recorders search, merged (filled by the sync).
    public List intrusionEventTypes = new ArrayList();
    public List accessEventTypes = new ArrayList();
    public List analyticsEventTypes = new ArrayList();

    /**
     * The first call resolves CloudDeviceRepository from Koin; later calls return the cached
     * instance held by the Lazy.
     */
    public static final CloudDeviceRepository getStateMachine(Site site) {
        return (CloudDeviceRepository) ((Lazy) site.stateMachineLazy).getValue();
    }

    @Override
    public final List getSchedules() {
        return this.schedules;
    }

    @Override
    public final List getIntrusionEventTypes() {
        return this.intrusionEventTypes;
    }

    @Override
    public final List getAccessEventTypes() {
        return this.accessEventTypes;
    }

    @Override
    public final List getAnalyticsEventTypes() {
        return this.analyticsEventTypes;
    }

    @Override
    public final TimeZoneFormatter getTimeZoneUtil() {
        return this.timeZoneUtil;
    }

    @Override
    public final void startSync(VideoController2 controller) {
        // Reachability is tested by ordinal position, so reordering ReachabilityStatus constants
        // changes which states may sync. Only ordinals 0, 1 and 5 launch the coroutine; every
        // other state fails at once.
        int ordinal = this.reachabilityStatus.ordinal();
        if (ordinal == 0 || ordinal == 1 || ordinal == 5) {
            this.syncState = SyncState.InProgress;
            ConnectCoroutine coroutine = new ConnectCoroutine(this, controller, null);
            // launch returns without waiting; the job is kept only so cancelSync can stop it.
            this.job = BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
            return;
        }
        // An unreachable site fails synchronously, before startSync returns, and the controller
        // (if one is given) learns of it through reportError.
        this.syncState = SyncState.Failed;
        if (controller != null) {
            controller.reportError();
        }
    }

    @Override
    public final List getScenes() {
        return this.scenes;
    }

    @Override
    public final PermissionChecker getUserPermissions() {
        return this.userPermissions;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean hasRelayControl() {
        // Both conditions are needed: at least one relay, and at least one device whose
        // permissions contain "ControlRelays". For example, two relays with no device holding that
        // permission give false.
        if (!CollectionsKt.toList(this.relays.items).isEmpty()) {
            Iterator iterator = this.devices.devices.iterator();
            while (iterator.hasNext()) {
                if (((CloudDevice) iterator.next()).userPermissions.contains("ControlRelays")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final ScopeSet getRelays() {
        return this.relays;
    }

    @Override
    public final List getZones() {
        return this.zones;
    }

    @Override
    public final SensorSet getSensors() {
        return this.sensors;
    }

    @Override
    public final CameraSet getCameras() {
        return this.cameras;
    }

    @Override
    public final void cancelSync() {
        // Reads the field into a local once, so the check and the cancel act on the same job.
        // Without a started sync this does nothing.
        Job currentJob = this.job;
        if (currentJob != null) {
            // The cancellation carries the message "User cancelled" and no cause.
            CancellationException exception = new CancellationException("User cancelled");
            exception.initCause(null);
            currentJob.cancel(exception);
        }
    }

    /**
     * The write order here must match CREATOR's read order exactly.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.siteId);
        dest.writeString(this.label);
        dest.writeString(this.name);
        this.cameras.writeToParcel(dest, flags);
        this.sensors.writeToParcel(dest, flags);
        this.relays.writeToParcel(dest, flags);
        dest.writeString(this.endUserId);
        dest.writeInt(this.accessLevel);
        dest.writeString(this.timeZone);
        dest.writeString(this.reachabilityStatus.name());
        dest.writeString(this.armState.name());
        // Writes a 0 flag for null or a 1 flag followed by the long, matching the check in
        // CREATOR.
        Long l = this.lastSeen;
        if (l == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeLong(l.longValue());
        }
        dest.writeParcelable(this.userPermissions, flags);
        this.timeZoneUtil.writeToParcel(dest, flags);
        this.devices.writeToParcel(dest, flags);
        dest.writeString(this.syncState.name());
        // The lists are written in the order zones, schedules, scenes. The constructor does not
        // null-check them, so a null list throws here, and each element is cast to AreaInfo.
        dest.writeInt(this.zones.size());
        for (AreaInfo zone : (List<AreaInfo>) this.zones) {
            dest.writeParcelable(zone, flags);
        }
        dest.writeInt(this.schedules.size());
        for (AreaInfo schedule : (List<AreaInfo>) this.schedules) {
            dest.writeParcelable(schedule, flags);
        }
        dest.writeInt(this.scenes.size());
        for (AreaInfo scene : (List<AreaInfo>) this.scenes) {
            dest.writeParcelable(scene, flags);
        }
    }

    /**
     * The cutoff is the current time minus three years, for example a
     * call made at noon gives noon on the same day three years earlier.
     */
    @Override
    public final long getRetentionCutoff() {
        // Calendar uses the default time zone. Subtracting years from 29 February lands on 28
        // February, since add clamps the day to the month's length.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -3);
        return calendar.getTimeInMillis();
    }

    /**
     * Every argument except label, lastSeen and the three lists is null-checked. The lazies are
     * only created here; none is resolved until its value is first read.
     */
    public Site(String siteId, String label, String name, CameraSet cameras, SensorSet sensors, ScopeSet relays, String endUserId, int accessLevel, String timeZone, ReachabilityStatus reachabilityStatus, ArmState armState, Long lastSeen, PermissionChecker userPermissions, TimeZoneFormatter timeZoneUtil, DeviceSet devices, SyncState syncState, List zones, List schedules, List scenes) {
        Intrinsics.checkNotNullParameter(siteId, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(cameras, "cameras");
        Intrinsics.checkNotNullParameter(sensors, "sensors");
        Intrinsics.checkNotNullParameter(relays, "relays");
        Intrinsics.checkNotNullParameter(endUserId, "endUserId");
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        Intrinsics.checkNotNullParameter(reachabilityStatus, "reachabilityStatus");
        Intrinsics.checkNotNullParameter(armState, "armState");
        Intrinsics.checkNotNullParameter(userPermissions, "userPermissions");
        Intrinsics.checkNotNullParameter(timeZoneUtil, "timeZoneUtil");
        Intrinsics.checkNotNullParameter(devices, "devices");
        Intrinsics.checkNotNullParameter(syncState, "syncState");
        this.siteId = siteId;
        this.label = label;
        this.name = name;
        this.cameras = cameras;
        this.sensors = sensors;
        this.relays = relays;
        this.endUserId = endUserId;
        this.accessLevel = accessLevel;
        this.timeZone = timeZone;
        this.reachabilityStatus = reachabilityStatus;
        this.armState = armState;
        this.lastSeen = lastSeen;
        this.userPermissions = userPermissions;
        this.timeZoneUtil = timeZoneUtil;
        this.devices = devices;
        this.syncState = syncState;
        this.zones = zones;
        this.schedules = schedules;
        this.scenes = scenes;
        this.sensorLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> KoinJavaComponent.get(SourceHolder.class));
        this.scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getDefault()));
        this.stateMachineLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> KoinJavaComponent.get(CloudDeviceRepository.class));
        this.cameraLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> KoinJavaComponent.get(EventSearchRepository.class));
        LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> KoinJavaComponent.get(CloudAccount.class));
    }

    /**
     * Short form for a new site: empty sets and lists, a new PermissionList, a TimeZoneFormatter
     * built from timeZone, and sync state NotStarted.
     */
    public Site(String siteId, String label, String name, String endUserId, int accessLevel, String timeZone, ReachabilityStatus reachabilityStatus, ArmState armState, Long lastSeen) {
        this(siteId, label, name, new CameraSet(), new SensorSet(), new ScopeSet(), endUserId, accessLevel, timeZone, reachabilityStatus, armState, lastSeen, new PermissionList(), new TimeZoneFormatter(timeZone, 6), new DeviceSet(), SyncState.NotStarted, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList());
    }
}
