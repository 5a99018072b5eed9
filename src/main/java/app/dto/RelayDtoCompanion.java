package app.dto;

public final class RelayDtoCompanion {
    /**
     * Always returns the same singleton instance.
     */
    public final ef.a_2 serializer() {
        return RelayDtoSerializer.INSTANCE;
    }
}
