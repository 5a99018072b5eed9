/*
 * Generic envelope carrying a single required content value of type T. Its descriptor is built
 * statically with no serializer attached, because the element type is supplied per use through
 * ContentResponseCompanion.serializer. The constructor uses that descriptor to report a missing
 * content field. The content is stored through an unchecked cast, so a value of the wrong type is
 * not detected at construction.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ContentResponse<T> {
    public static final ContentResponseCompanion Companion = new ContentResponseCompanion();
    public static final PluginGeneratedSerialDescriptor descriptor;
    public final T content;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("net.rendadex.mobile.net.model.ContentResponse", null, 1);
        serialDescriptor.addElement("content", false);
        descriptor = serialDescriptor;
    }

    /**
     * seen must have bit 1 set. content arrives as Object and is cast to T, which is erased at
     * runtime.
     */
    public ContentResponse(int seen, Object content) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, descriptor);
            throw null;
        }
        this.content = (T) content;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, ((ContentResponse) other).content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.content.hashCode();
    }

    @Override
    public final String toString() {
        Object content = this.content;
        return "ContentResponse(content=" + content + ")";
    }
}
