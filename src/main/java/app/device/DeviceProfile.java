/*
 * Holds one device's connection details: scheme, host, port and credentials, along with its
 * cameras, sensors, relays, permissions and three lists of event types. It turns these into OkHttp
 * URL builders and a Basic authorization header. start launches a lookup on the profile's own IO
 * coroutine scope, which stores the host's numeric address in hostOverride; getDirectState then
 * uses that address in place of the host, and cancelSync stops any lookup still running.
 * writeToParcel and CREATOR move every field except the scope through a Parcel in one fixed order,
 * so the two must change together.
 */
package app.device;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import app.ui.TimeZoneFormatter;
import common.Logger;
import app.ui.VideoController2;

import app.camera.CameraSet;
import app.sensor.SensorSet;
import app.permissions.PermissionChecker;
import app.relay.ScopeSet;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import events.EventSource;

import kotlin.NotImplementedError;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import okhttp3.HttpUrl;

import java.util.Calendar;
import java.util.List;

import model.Endpoint;
import model.EventType;
import model.FilterState;

public final class DeviceProfile implements Parcelable, Device, FilterState, Endpoint, EventSource {
    /**
     * Shared by all instances; only the host lookup and the URL host step log through it, both as
     * warnings.
     */
    public static final Logger log = new Logger(DeviceProfile.class.getSimpleName(), 0);
    /**
     * Reads fields in exactly the order writeToParcel writes them, so any added, removed or
     * reordered field must be changed in both places or later reads shift onto the wrong data.
     */
    public static final Parcelable.Creator<DeviceProfile> CREATOR = new Parcelable.Creator<DeviceProfile>() {
        @Override
        public DeviceProfile createFromParcel(Parcel parcel) {
            String deviceId = parcel.readString();
            String name = parcel.readString();
            String host = parcel.readString();
            int port = parcel.readInt();
            String scheme = parcel.readString();
            String id = parcel.readString();
            CameraSet cameras = CameraSet.CREATOR.createFromParcel(parcel);
            SensorSet sensors = SensorSet.CREATOR.createFromParcel(parcel);
            ScopeSet relays = ScopeSet.CREATOR.createFromParcel(parcel);
            // Matches writeParcelable on the write side and uses this class's loader to find the
            // permission class.
            PermissionChecker userPermissions = parcel.readParcelable(DeviceProfile.class.getClassLoader());
            // The type travels as its enum name; valueOf throws IllegalArgumentException if the
            // name no longer matches a constant.
            ConnectionType connectionType = ConnectionType.valueOf(parcel.readString());
            TimeZoneFormatter timeZoneUtil = TimeZoneFormatter.CREATOR.createFromParcel(parcel);
            // Three count-prefixed lists in the order intrusion, access, analytics. For example,
            // counts 2, 0 and 1 give two EventType reads, an empty list, then one read.
            List[] types = new List[3];
            for (int list = 0; list != 3; list++) {
                int size = parcel.readInt();
                types[list] = new java.util.ArrayList(size);
                for (int index = 0; index != size; index++) {
                    types[list].add(EventType.CREATOR.createFromParcel(parcel));
                }
            }
            // The three trailing strings are username, password and hostOverride; only
            // hostOverride may come back null, because the constructor does not check it.
            return new DeviceProfile(deviceId, name, host, port, scheme, id, cameras, sensors, relays, userPermissions, connectionType,
                    timeZoneUtil, types[0], types[1], types[2], parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public DeviceProfile[] newArray(int size) {
            return new DeviceProfile[size];
        }
    };
    public final List accessEventTypes;
    public final List analyticsEventTypes;
    public final CameraSet cameras;
    public final ConnectionType connectionType;
    public final String deviceId;
    public final String host;
    /**
     * The only mutable field. Null means "use host". It is written from the IO coroutine in start
     * and read by getDirectState on whatever thread builds a URL.
     */
    public String hostOverride;
    public final List intrusionEventTypes;
    public final String name;
    public final String password;
    public final int port;
    public final String profileId;
    public final ScopeSet relays;
    /**
     * Built fresh for each instance and never parceled, so a profile restored from a Parcel starts
     * with an idle scope.
     */
    public final CoroutineScope scope;
    public final SensorSet sensors;
    public final String scheme;
    public final TimeZoneFormatter timeZoneUtil;
    public final PermissionChecker userPermissions;
    public final String username;

    /**
     * Every argument but hostOverride is checked first, so a null for any of them throws
     * NullPointerException naming that parameter before any field is set.
     */
    public DeviceProfile(String deviceId, String name, String host, int port, String scheme, String id, CameraSet cameras, SensorSet sensors, ScopeSet relays, PermissionChecker userPermissions, ConnectionType connectionType, TimeZoneFormatter timeZoneUtil, List intrusionEventTypes, List accessEventTypes, List analyticsEventTypes, String username, String password, String hostOverride) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(scheme, "scheme");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(cameras, "cameras");
        Intrinsics.checkNotNullParameter(sensors, "sensors");
        Intrinsics.checkNotNullParameter(relays, "relays");
        Intrinsics.checkNotNullParameter(userPermissions, "userPermissions");
        Intrinsics.checkNotNullParameter(connectionType, "connectionType");
        Intrinsics.checkNotNullParameter(timeZoneUtil, "timeZoneUtil");
        Intrinsics.checkNotNullParameter(intrusionEventTypes, "intrusionEventTypes");
        Intrinsics.checkNotNullParameter(accessEventTypes, "accessEventTypes");
        Intrinsics.checkNotNullParameter(analyticsEventTypes, "analyticsEventTypes");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        this.deviceId = deviceId;
        this.name = name;
        this.host = host;
        this.port = port;
        this.scheme = scheme;
        // The id argument is kept as profileId and parceled in the sixth position.
        this.profileId = id;
        this.cameras = cameras;
        this.sensors = sensors;
        this.relays = relays;
        this.userPermissions = userPermissions;
        this.connectionType = connectionType;
        this.timeZoneUtil = timeZoneUtil;
        this.intrusionEventTypes = intrusionEventTypes;
        this.accessEventTypes = accessEventTypes;
        this.analyticsEventTypes = analyticsEventTypes;
        this.username = username;
        this.password = password;
        this.hostOverride = hostOverride;
        // Job(null) has no parent, so cancelling this profile's work touches no other scope, and
        // the work runs on the IO dispatcher because the lookup blocks.
        this.scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO()));
    }

    @Override
    public final List getAccessEventTypes() {
        return this.accessEventTypes;
    }

    @Override
    public final TimeZoneFormatter getTimeZoneUtil() {
        return this.timeZoneUtil;
    }

    @Override
    public final void start(VideoController2 videoController) {
        // Resolves the host on the profile's scope; the address then stands in for the host.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            try {
                // getHostAddress gives the textual IP. On failure the catch leaves hostOverride as
                // it was, which keeps any earlier address or the plain host.
                this.hostOverride = InetAddress.getByName(this.host).getHostAddress();
            } catch (Exception e) {
                log.warn("Error resolving host: " + this.host + "\nerror: " + e.getLocalizedMessage());
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public final List getAnalyticsEventTypes() {
        return this.analyticsEventTypes;
    }

    @Override
    public final HttpUrl.Builder getRelayState() {
        HttpUrl.Builder builder = getDirectState();
        builder.addPathSegment("api");
        builder.addPathSegment("cameras");
        return builder;
    }

    @Override
    public final HttpUrl.Builder getDirectState() {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme(this.scheme);
        String host = this.host;
        if (host.length() > 0) {
            try {
                // Uses the resolved address once start has stored one; before that, or if the
                // lookup failed, the configured host is used.
                String str = this.hostOverride;
                if (str == null) {
                    str = host;
                }
                builder.host(str);
            } catch (Exception e) {
                log.warn("Error adding host: " + host + "\nerror: " + e.getLocalizedMessage());
            }
        }
        int port = this.port;
        if (port > 0) {
            builder.port(port);
        }
        return builder;
    }

    @Override
    public final Pair<String, String> getAuthHeader() {
        // Joins username and password with a colon and encodes the result as UTF-8. For example,
        // "u" and "p" give "u:p" before Base64 encoding.
        String str = this.username + ':' + this.password;
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // NO_WRAP keeps the encoded value on one line, as a header value must be.
        return new Pair<>("Authorization", "Basic " + Base64.encodeToString(bytes, Base64.NO_WRAP));
    }

    @Override
    public final void startSync(VideoController2 videoController) {
        // Repeated calls each launch another lookup, and the last one to finish sets hostOverride.
        start(videoController);
    }

    @Override
    public final void cancelSync() {
        // cancelChildren stops the launched lookups but leaves the scope's Job active, so start
        // can still be called afterward.
        kotlinx.coroutines.JobKt.cancelChildren(this.scope.getCoroutineContext(), null);
    }

    @Override
    public final void onInit() {
    }

    @Override
    public final PermissionChecker getUserPermissions() {
        return this.userPermissions;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean hasRelayControl() {
        // Needs at least one relay item and the "ControlRelays" permission; an empty relay set
        // returns false without checking permissions.
        return !CollectionsKt.toList(this.relays.items).isEmpty() && this.userPermissions.contains("ControlRelays");
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getDeviceId() {
        return this.deviceId;
    }

    @Override
    public final ScopeSet getRelays() {
        return this.relays;
    }

    @Override
    public final List getIntrusionEventTypes() {
        return this.intrusionEventTypes;
    }

    @Override
    public final SensorSet getSensors() {
        return this.sensors;
    }

    @Override
    public final ConnectionType getTransport() {
        return this.connectionType;
    }

    /**
     * Returns the configured host, never the resolved hostOverride.
     */
    @Override
    public final String getDeviceUrl() {
        return this.host;
    }

    @Override
    public final CameraSet getCameras() {
        return this.cameras;
    }

    @Override
    public final void unsupported() {
        // Always throws; no caller can get a value from it.
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final int getPort() {
        return this.port;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The checked name is "dest" even though the parameter is called parcel, so a null here
        // reports "dest".
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.deviceId);
        parcel.writeString(this.name);
        parcel.writeString(this.host);
        parcel.writeInt(this.port);
        parcel.writeString(this.scheme);
        parcel.writeString(this.profileId);
        this.cameras.writeToParcel(parcel, flags);
        this.sensors.writeToParcel(parcel, flags);
        this.relays.writeToParcel(parcel, flags);
        parcel.writeParcelable(this.userPermissions, flags);
        parcel.writeString(this.connectionType.name());
        this.timeZoneUtil.writeToParcel(parcel, flags);
        // Each list is written as its size followed by its items, which is the layout the loop in
        // CREATOR reads.
        List<EventType> list = this.intrusionEventTypes;
        parcel.writeInt(list.size());
        for (EventType eventType : list) {
            eventType.writeToParcel(parcel, flags);
        }
        List<EventType> list2 = this.accessEventTypes;
        parcel.writeInt(list2.size());
        for (EventType eventType2 : list2) {
            eventType2.writeToParcel(parcel, flags);
        }
        List<EventType> list3 = this.analyticsEventTypes;
        parcel.writeInt(list3.size());
        for (EventType eventType3 : list3) {
            eventType3.writeToParcel(parcel, flags);
        }
        parcel.writeString(this.username);
        parcel.writeString(this.password);
        // hostOverride is parceled too, so a resolved address survives the round trip and the
        // restored copy does not need start to run again.
        parcel.writeString(this.hostOverride);
    }

    @Override
    public final long getThreeYearsAgoMillis() {
        Calendar calendar = Calendar.getInstance();
        // The result is the current local time moved back three years.
        calendar.add(Calendar.YEAR, -3);
        return calendar.getTimeInMillis();
    }

    @Override
    public final String getTenantId() {
        return this.deviceId;
    }
}
