package app.dto;

import ef.a_2;

public final class ChannelPartnerDtoCompanion {

    /**
     * Returns the shared singleton, so no new serializer is built per call.
     */
    public final a_2 serializer() {
        return ChannelPartnerDtoSerializer.instance;
    }

}
