package app.dto;

public final class DeviceLoginTokenDtoCompanion {
    public final ef.a_2 serializer() {
        return DeviceLoginTokenDtoSerializer.INSTANCE;
    }
}
