package app.device;

/**
 * Exposes the shared serializer instance for DeviceJniData.
 */
public final class DeviceJniDataCompanion {
    public final ef.a_2 serializer() {
        return DeviceJniDataSerializer.INSTANCE;
    }
}
