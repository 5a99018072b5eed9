package app.dto;

public final class ContentResponse<T> {
    public static final ContentResponseCompanion Companion = new ContentResponseCompanion();
    public static final jf.r0_2 descriptor;
    public final Object content;

    static {
        // No serializer is linked here because the serializer is created per element type by the
        // companion.
        jf.r0_2 serialDescriptor = new jf.r0_2("net.rendadex.mobile.net.model.ContentResponse", null, 1);
        serialDescriptor.b("content", false);
        descriptor = serialDescriptor;
    }

    public ContentResponse(int seen, Object content) {
        // Only bit 1, for content, is checked; without it the call below throws.
        if (1 != (seen & 1)) {
            jf.p0_2.e(seen, 1, descriptor);
            throw null;
        }
        this.content = content;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentResponse)) {
            return false;
        }
        if (!bc.k_2.a(this.content, ((ContentResponse) other).content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws if content is null, even though equals accepts a null content.
        return this.content.hashCode();
    }

    @Override
    public final String toString() {
        Object content = this.content;
        return "ContentResponse(content=" + content + ")";
    }
}
