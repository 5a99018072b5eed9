/*
 * Holds a list of permission tags read from a serialized form, with one required element. The
 * serializer tracks in a one-bit mask whether the element was seen, and the constructor fails when
 * it was not. childSerializers supplies the list-of-strings serializer for that element.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

public final class GenericPermissionSetDto {

    public final List permissionTags;
    public static final KSerializer[] childSerializers;
    public static final GenericPermissionSetDtoCompanion Companion = new GenericPermissionSetDtoCompanion();

    // The single field is required; a missing one fails deserialization
    public GenericPermissionSetDto(int seenFields, List permissionTags) {
        // A mask without bit 1, such as 0, means the element was absent, so the library's
        // missing-field exception is thrown using the descriptor.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, GenericPermissionSetDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.permissionTags = permissionTags;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GenericPermissionSetDto)) {
            return false;
        } else {
            GenericPermissionSetDto that = (GenericPermissionSetDto)other;
            return Intrinsics.areEqual(this.permissionTags, that.permissionTags);
        }
    }

    @Override
    public final int hashCode() {
        // equals and hashCode both depend only on permissionTags, so instances with equal lists
        // are equal and hash alike.
        return this.permissionTags.hashCode();
    }

    @Override
    public final String toString() {
        return "GenericPermissionSetDto(permissionTags=" + this.permissionTags + ")";
    }

    static {
        childSerializers = new KSerializer[]{new ArrayListSerializer(StringSerializer.INSTANCE)};
    }
}
