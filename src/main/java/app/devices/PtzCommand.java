/*
 * Value holding a camera id, a CommandType and a parameter map for one pan-tilt-zoom request;
 * PtzCommandSender turns it into a URL path and query. equals and hashCode both cover all three
 * fields.
 */
package app.devices;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class PtzCommand {
    public final String cameraId;
    public final CommandType commandType;
    public final Map parameters;

    /**
     * Only cameraId is checked. commandType and parameters must also be non-null, because hashCode
     * calls hashCode on them and sendCommand reads them.
     */
    public PtzCommand(String str, CommandType commandType, Map map) {
        Intrinsics.checkNotNullParameter(str, "cameraId");
        this.cameraId = str;
        this.commandType = commandType;
        this.parameters = map;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PtzCommand)) {
            return false;
        }
        PtzCommand ptzCommand = (PtzCommand) obj;
        return Intrinsics.areEqual(this.cameraId, ptzCommand.cameraId) && this.commandType == ptzCommand.commandType && Intrinsics.areEqual(this.parameters, ptzCommand.parameters);
    }

    public final int hashCode() {
        // Computes ((cameraId.hashCode() * 31) + commandType.hashCode()) * 31 +
        // parameters.hashCode().
        return this.parameters.hashCode() + ((this.commandType.hashCode() + (this.cameraId.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "PtzCommand(cameraId=" + this.cameraId + ", commandType=" + this.commandType + ", parameters=" + this.parameters + ")";
    }
}
