/*
 * Returns the shared serializer instance for GenericPermissionSetDto from its companion.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class GenericPermissionSetDtoCompanion {

    public final KSerializer serializer() {
        return GenericPermissionSetDtoSerializer.INSTANCE;
    }
}
