/*
 * Builds a new ContentEnumerationResponseSerializer for the given item serializer on every call. A
 * null item serializer is rejected before construction.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class ContentEnumerationResponseCompanion {
    public final <T> KSerializer<ContentEnumerationResponse<T>> serializer(KSerializer<T> typeSerial0) {
        Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");
        return new ContentEnumerationResponseSerializer(typeSerial0);
    }
}
