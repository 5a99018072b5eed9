package app.dto;

public final class SensorDtoCompanion {
    public final ef.a_2 serializer() {
        return SensorDtoSerializer.INSTANCE;
    }
}
