/*
 * Wraps a list of items of type T under a single required content field. Instances come from
 * ContentEnumerationResponseSerializer, which decodes the list and passes it to the constructor
 * with a presence mask.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.List;

public final class ContentEnumerationResponse<T> {
    public static final ContentEnumerationResponseCompanion Companion = new ContentEnumerationResponseCompanion();
    public static final PluginGeneratedSerialDescriptor descriptor;
    public final List<T> content;

    static {
        // This descriptor has no serializer attached; here it is used to report a missing content
        // field from the constructor.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.net.model.ContentEnumerationResponse", null, 1);
        serialDescriptor.addElement("content", false);
        descriptor = serialDescriptor;
    }

    // Bit 0 of i marks the required content field as present.
    public ContentEnumerationResponse(int i, List list) {
        // A mask of 0 means content never appeared, and the constructor throws instead of building
        // an instance with a null list.
        if (1 == (i & 1)) {
            this.content = list;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, descriptor);
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentEnumerationResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.content, ((ContentEnumerationResponse) obj).content);
    }

    @Override
    public final int hashCode() {
        // content is dereferenced directly, because the constructor only completes after the field
        // was decoded.
        return this.content.hashCode();
    }

    @Override
    public final String toString() {
        return "ContentEnumerationResponse(content=" + this.content + ")";
    }
}
