/*
 * Holds one device record from the server and converts it into a CloudDevice. Its constructor
 * receives a presence bitmask from CloudDeviceDtoSerializer.deserialize and uses defaults for
 * absent fields: null for id, locationId and connectSettings, empty name and host, port 443,
 * protocol https, and true for both flags. toDevice returns a model only when id and locationId
 * are non-blank and connectSettings is present. equals, hashCode and toString cover all nine
 * fields.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DevicePermissions;
import app.device.CloudDevice;
import app.device.ConnectSettings;
import app.device.ConnectionType;
import kotlin.text.StringsKt;

public final class CloudDeviceDto {
    public final String id;
    public final String locationId;
    public final String name;
    public final String host;
    public final int port;
    public final String protocol;
    public final boolean inService;
    public final boolean reachable;
    public final ConnectSettingsDto connectSettings;
    public static final CloudDeviceDtoCompanion Companion = new CloudDeviceDtoCompanion();

    /**
     * Every field is optional here. Each default must stay equal to the value
     * CloudDeviceDtoSerializer.serialize compares against when it decides to skip a field, or a
     * skipped field would decode to something else. Example: seen1 = 3 keeps id and locationId,
     * leaves name and host empty, sets port 443, protocol https and both flags true, and leaves
     * connectSettings null.
     */
    public CloudDeviceDto(final int seen1, final String id, final String locationId, final String name, final String host, final int port, final String protocol, final boolean inService, final boolean reachable, final ConnectSettingsDto connectSettings) {
        // Each bit of seen1 marks a field present in the decoded input; absent fields take their defaults.
        if((seen1 & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if((seen1 & 2) == 0) {
            this.locationId = null;
        } else {
            this.locationId = locationId;
        }
        if((seen1 & 4) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if((seen1 & 8) == 0) {
            this.host = "";
        } else {
            this.host = host;
        }
        if((seen1 & 16) == 0) {
            this.port = 443;
        } else {
            this.port = port;
        }
        if((seen1 & 32) == 0) {
            this.protocol = "https";
        } else {
            this.protocol = protocol;
        }
        if((seen1 & 64) == 0) {
            this.inService = true;
        } else {
            this.inService = inService;
        }
        if((seen1 & 128) == 0) {
            this.reachable = true;
        } else {
            this.reachable = reachable;
        }
        if((seen1 & 256) == 0){
            this.connectSettings = null;
        } else {
            this.connectSettings = connectSettings;
        }
    }

    /**
     * Rejects a null endUserId with an exception before any other check. It returns null when id
     * is null or blank, when locationId is null or blank, or when connectSettings is null.
     * Otherwise it copies the four disable flags into a ConnectSettings and builds the device with
     * ConnectionType.None and fresh DevicePermissions.
     */
    public final CloudDevice toDevice(final String endUserId) {
        Intrinsics.checkNotNullParameter(endUserId, "endUserId");
        if(this.id == null || StringsKt.isBlank(this.id)) {
            return null;
        } else if(this.locationId != null && !StringsKt.isBlank(this.locationId)) {
            ConnectSettingsDto settingsDto = this.connectSettings;
            if(settingsDto != null) {
                ConnectSettings connectSettings = new ConnectSettings(settingsDto.disableDirectConnect, settingsDto.disableLsf, settingsDto.disableP2p, settingsDto.disableRelay);
                // Only id and locationId are checked above; host, port, protocol and the flags
                // pass through as decoded, so an empty default host still yields a device.
                return new CloudDevice(this.id, this.host, this.port, this.protocol, ConnectionType.None, new DevicePermissions(), this.name, this.locationId, this.inService, this.reachable, endUserId, connectSettings, "");
            }
            return null;
        } else {
            return null;
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CloudDeviceDto(id=").append(this.id).append(", locationId=").append(this.locationId).append(", name=");
        builder.append(this.name).append(", host=").append(this.host).append(", port=");
        return builder.append(this.port).append(", protocol=").append(this.protocol).append(", inService=").append(this.inService).append(", reachable=")
                .append(this.reachable).append(", connectSettings=").append(this.connectSettings).append(")").toString();
    }

    @Override
    public final int hashCode() {
        String value = this.id;
        // Folds fields in the order equals checks them, multiplying by 31 after each; a null id,
        // locationId or connectSettings contributes 0.
        int result = (value == null?0:value.hashCode()) * 31;
        value = this.locationId;
        result = (result + (value == null?0:value.hashCode())) * 31;
        result = (result + this.name.hashCode()) * 31;
        result = (result + this.host.hashCode()) * 31;
        result = (result + Integer.hashCode(this.port)) * 31;
        // protocol, inService and reachable are folded in one expression, with the same
        // multiply-by-31 steps as the lines above.
        result = (((result + this.protocol.hashCode()) * 31 + Boolean.hashCode(this.inService)) * 31 + Boolean.hashCode(this.reachable)) * 31;
        ConnectSettingsDto settings = this.connectSettings;
        return result + (settings != null?settings.hashCode():0);
    }

    @Override
    public final boolean equals(final Object other) {
        // Compares the nine fields in declaration order and stops at the first difference;
        // null-safe areEqual covers the nullable ones.
        if(this == other) {
            return true;
        } else if(!(other instanceof CloudDeviceDto)) {
            return false;
        } else {
            CloudDeviceDto that = (CloudDeviceDto)other;
            if(!Intrinsics.areEqual(this.id, that.id)){
                return false;
            } else if(!Intrinsics.areEqual(this.locationId, that.locationId)){
                return false;
            } else if(!Intrinsics.areEqual(this.name, that.name)){
                return false;
            } else if(!Intrinsics.areEqual(this.host, that.host)) {
                return false;
            } else if(this.port != that.port) {
                return false;
            } else if(!Intrinsics.areEqual(this.protocol, that.protocol)){
                return false;
            } else if(this.inService != that.inService) {
                return false;
            } else if(this.reachable != that.reachable) {
                return false;
            } else {
                return Intrinsics.areEqual(this.connectSettings, that.connectSettings);
            }
        }
    }
}
