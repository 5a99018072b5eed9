/*
 * Returns the shared DeviceJniDataSerializer instance for DeviceJniData.
 */
package app.device;

public final class DeviceJniDataCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return DeviceJniDataSerializer.INSTANCE;
    }
}
