package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.sensor.SensorInfo;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class DeviceSensorsResponseDto {

    public static final DeviceSensorsResponseDtoCompanion Companion = new DeviceSensorsResponseDtoCompanion();

    /**
     * Indexed like the descriptor. Only slot 2, the ArrayListSerializer over SensorDtoSerializer,
     * is filled; the two string slots stay null.
     */
    public static final KSerializer[] childSerializers = {
            null,
            null,
            new ArrayListSerializer(SensorDtoSerializer.INSTANCE)
    };

    public final String deviceId;
    public final String locationId;
    public final List<SensorDto> sensors;

    public DeviceSensorsResponseDto(int seen0, String deviceId, String locationId, List<SensorDto> sensors) {
        // every required field has to be present in the decoded bit mask
        if (7 != (seen0 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 7, DeviceSensorsResponseDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.deviceId = deviceId;
        this.locationId = locationId;
        this.sensors = sensors;
    }

    /**
     * Maps each SensorDto to a SensorInfo and keeps the list order. A null sensor list becomes
     * an empty list rather than null.
     */
    public final DeviceSensorsResponse toDomain() {
        List<SensorInfo> sensorList;
        if (sensors != null) {
            // collectionSizeOrDefault returns the list size, falling back to 10 only for
            // non-collection iterables, so the ArrayList is sized exactly and does not grow during
            // the copy.
            sensorList = new ArrayList<SensorInfo>(CollectionsKt.collectionSizeOrDefault(sensors, 10));
            for (SensorDto sensorDto : sensors) {
                // Copies six SensorDto fields positionally, so the argument order must match the
                // SensorInfo constructor's parameter order.
                SensorInfo sensorInfo = new SensorInfo(
                        sensorDto.sensorId,
                        sensorDto.name,
                        sensorDto.cameraUniqueId,
                        sensorDto.parentId,
                        sensorDto.address,
                        sensorDto.imageOffset
                );
                sensorList.add(sensorInfo);
            }
        } else {
            sensorList = CollectionsKt.emptyList();
        }
        // deviceId and locationId are passed through unchanged; only the sensor list is converted.
        return new DeviceSensorsResponse(this.deviceId, this.locationId, sensorList);
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeviceSensorsResponseDto)) return false;

        DeviceSensorsResponseDto that = (DeviceSensorsResponseDto) other;

        if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) return false;
        if (!Intrinsics.areEqual(this.locationId, that.locationId)) return false;
        if (!Intrinsics.areEqual(this.sensors, that.sensors)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = deviceId.hashCode();
        result = 31 * result + locationId.hashCode();
        // A null sensors list contributes 0, matching equals, where two null lists compare equal.
        result = 31 * result + (sensors == null ? 0 : sensors.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "DeviceSensorsResponseDto(deviceId=" + deviceId + ", locationId=" + locationId + ", sensors=" + sensors + ")";
    }

}
