/*
 * Supplies the shared behaviour of camera entries: choosing a stream for a requested quality,
 * sending pan/tilt moves, ordering, equality and a text form. Every method casts this to
 * CameraDevice and reads its fields directly. Moves go through a PtzCommandSender that is created
 * lazily from the camera's Device on first use and then reused. Each command is posted to
 * PtzCommandQueue. Equality and hashCode agree because equal cameras must share an id, which is
 * the only input to the hash.
 */
package app.camera;

import android.graphics.PointF;

import app.device.Device;
import app.devices.CommandType;
import app.devices.PtzCommand;
import app.devices.PtzCommandQueue;
import app.devices.PtzCommandSender;
import common.Logger;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class CameraItem implements CameraSource, Comparable {
    public static final Logger TAG = new Logger(CameraItem.class.getSimpleName(), 0);
    /**
     * Built once, on the first getController call, from this camera's Device.
     */
    public final Lazy controller = LazyKt.lazy(() -> new PtzCommandSender(((CameraDevice) this).device));

    public final PtzCommandSender getController() {
        return (PtzCommandSender) controller.getValue();
    }

    /**
     * Walks the priority list for the quality in order and, for each logical name, takes the first
     * stream carrying it, skipping Undefined entries. The first match wins. It is returned as a
     * new entry that keeps the stream name but is relabelled EventDefault for Low, or DefaultEvent
     * for every other quality. A null result means no stream matched any name in the list.
     */
    public final StreamEntry findStream(StreamQuality streamQuality) {
        Intrinsics.checkNotNullParameter(streamQuality, "streamQuality");

        LogicalName[] priority = switch (streamQuality) {
            case Low -> LogicalName.lowPriority;
            default -> LogicalName.defaultPriority;
        };

        for (LogicalName logicalName : priority) {
            StreamEntry result = null;
            for (Object item : ((CameraDevice) this).streams) {
                StreamEntry s = (StreamEntry) item;
                if (s.logicalName != LogicalName.Undefined && s.logicalName == logicalName) {
                    result = s;
                    break;
                }
            }

            if (result != null) {
                LogicalName name = switch (streamQuality) {
                    case Low -> LogicalName.EventDefault;
                    default -> LogicalName.DefaultEvent;
                };
                return new StreamEntry(name, result.streamName);
            }
        }

        return null;
    }

    public final void sendMove(PointF point) {
        Intrinsics.checkNotNullParameter(point, "point");

        CameraDevice _this = (CameraDevice) this;
        point.toString();

        // Coordinates are sent as decimal strings; for example, PointF(0.5, -0.25) gives pan "0.5"
        // and tilt "-0.25".
        Map params = MapsKt.mapOf(
            new Pair("pan", String.valueOf(point.x)),
            new Pair("tilt", String.valueOf(point.y))
        );

        PtzCommand cmd = new PtzCommand(_this.id, CommandType.Move, params);
        PtzCommandQueue.post(getController(), cmd);
    }

    /**
     * Orders by sortIndex first, ascending, and a camera with an index comes before one without.
     * When neither has an index, names compare ignoring case, and a tie there falls back to a
     * case-sensitive id comparison. For example, "Door" and "door" with ids "a1" and "b2" give a
     * negative result.
     */
    @Override
    public final int compareTo(Object o) {
        CameraSource camera = (CameraSource) o;
        Intrinsics.checkNotNullParameter(camera, "other");

        CameraDevice _this = (CameraDevice) this;
        CameraDevice other = (CameraDevice) camera;

        Integer otherSortIndex = other.sortIndex;
        Integer thisSortIndex = _this.sortIndex;

        if (thisSortIndex != null && otherSortIndex != null) {
            return Intrinsics.compare(thisSortIndex, otherSortIndex);
        }
        if (thisSortIndex != null) {
            return -1;
        }
        if (otherSortIndex != null) {
            return 1;
        }

        String otherCameraName = other.name;
        String thisCameraName = _this.name;

        Intrinsics.checkNotNullParameter(thisCameraName, "<this>");
        Intrinsics.checkNotNullParameter(otherCameraName, "other");

        // A zero result is turned into null so that the id comparison below acts as the tie-break.
        Integer compare = thisCameraName.compareToIgnoreCase(otherCameraName);
        if (compare == 0) {
            compare = null;
        }

        return compare != null
            ? compare
            : _this.id.compareTo(other.id);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CameraSource source) {
            CameraDevice _this = (CameraDevice) this;
            CameraDevice otherCamera = (CameraDevice) source;

            ServiceState otherServiceState = otherCamera.serviceState;
            boolean otherRecordingEnabled = otherCamera.recordingEnabled;
            Device otherDevice = otherCamera.device;
            String otherId = otherCamera.id;
            ArrayList otherStreams = otherCamera.streams;
            String otherName = otherCamera.name;

            boolean isEqualByName = Intrinsics.areEqual(_this.name, otherName);
            boolean isEqualById = Intrinsics.areEqual(_this.id, otherId);
            boolean isEqualBySortIndex = Intrinsics.areEqual(_this.sortIndex, otherCamera.sortIndex);
            boolean isEqualByServiceState = _this.serviceState == otherServiceState;
            boolean isEqualByRecording = _this.recordingEnabled == otherRecordingEnabled;

            Device device = _this.device;

            // the permission lookups only run when all earlier properties match
            boolean propCompare = isEqualByName && isEqualById &&
                isEqualBySortIndex && isEqualByServiceState && isEqualByRecording &&
                device.getUserPermissions().hasPermission("ControlPtz", _this.id)
                    == otherDevice.getUserPermissions().hasPermission("ControlPtz", otherId) &&
                device.getUserPermissions().hasPermission("SetPtzPresets", _this.id)
                    == otherDevice.getUserPermissions().hasPermission("SetPtzPresets", otherId);

            // Streams are compared as sets on both sides; two empty lists
            // count as equal without that call.
            ArrayList streams = _this.streams;

            // The set comparison ignores order and duplicates, so streams [A, B, A] equal [B, A].
            boolean streamCompare = (streams.size() == 0) && (otherStreams.size() == 0)
                ? true
                : CollectionsKt.toSet(streams).equals(CollectionsKt.toSet(otherStreams));

            return propCompare && streamCompare;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Uses only the id, which equals also requires to match, so equal cameras hash alike.
        return ((CameraDevice) this).id.hashCode();
    }

    @Override
    public final String toString() {
        CameraDevice _this = (CameraDevice) this;
        String name = _this.name;
        String id = _this.id;
        ArrayList stream = _this.streams;
        // Returns the name, the id and the stream list, each on its own line.
        return name + "\n" + id + "\n" + stream;
    }
}
