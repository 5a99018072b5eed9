/*
 * Returns the shared ChannelPartnerDtoSerializer used to encode and decode ChannelPartnerDto
 * values.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

public final class ChannelPartnerDtoCompanion {

    public final KSerializer<ChannelPartnerDto> serializer() {
        return ChannelPartnerDtoSerializer.instance;
    }

}
