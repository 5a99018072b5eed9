package app.serialization;

import app.serializer.Serializer;

/**
 * Marker interface that adds nothing beyond the serializer contract it extends.
 */
public interface KotlinxSerializer extends Serializer {
}
