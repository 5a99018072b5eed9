package app.camera;

/**
 * Gives out the single shared serializer instance.
 */
public final class CameraJniDataSerializerProvider {

    public final ef.a_2 serializer() {
        return CameraJniDataSerializer.INSTANCE;
    }
}
