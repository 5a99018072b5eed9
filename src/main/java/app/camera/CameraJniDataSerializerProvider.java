/*
 * Gives callers the shared CameraJniDataSerializer instance through CameraJniData.Companion.
 */
package app.camera;

public final class CameraJniDataSerializerProvider {

    public final kotlinx.serialization.KSerializer serializer() {
        return CameraJniDataSerializer.INSTANCE;
    }
}
