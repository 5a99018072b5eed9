package app.dto;

import kotlinx.serialization.KSerializer;

public final class RelayDtoCompanion {
    /**
     * Always returns the same singleton instance.
     */
    public final KSerializer serializer() {
        return RelayDtoSerializer.INSTANCE;
    }
}
