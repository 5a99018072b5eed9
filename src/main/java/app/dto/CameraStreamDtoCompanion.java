package app.dto;

public final class CameraStreamDtoCompanion {
    public final ef.a_2 serializer() {
        return CameraStreamDtoSerializer.INSTANCE;
    }
}
