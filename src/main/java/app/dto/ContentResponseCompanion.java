/*
 * Builds a new ContentResponseSerializer on each call, wrapping the given serializer for the
 * content type; a null argument is rejected before anything is built.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class ContentResponseCompanion {
    public final <T> KSerializer<ContentResponse<T>> serializer(KSerializer<T> typeSerial0) {
        Intrinsics.checkNotNullParameter(typeSerial0, "typeSerial0");
        return new ContentResponseSerializer(typeSerial0);
    }
}
