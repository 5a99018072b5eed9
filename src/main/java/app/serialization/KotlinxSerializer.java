/*
 * Marks serializers with a KotlinxSerializer type that adds no members beyond KSerializer.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

public interface KotlinxSerializer extends KSerializer {
}
