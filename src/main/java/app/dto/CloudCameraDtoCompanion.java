package app.dto;

import ef.a_2;

public final class CloudCameraDtoCompanion {
    /**
     * Returns the shared singleton, so no new serializer is built per call.
     */
    public final a_2 serializer() {
        return CloudCameraDtoSerializer.instance;
    }
}
