package app.dto;

/**
 * Serializer for a single generic content value; its type comes from the serializer passed in.
 */
public final class ContentResponseSerializer implements jf.z_2 {
    public final ef.a_2 contentSerializer;
    private final gf.e_2 descriptor;

    public ContentResponseSerializer(ef.a_2 typeSerial0) {
        jf.r0_2 serialDescriptor = new jf.r0_2("net.rendadex.mobile.net.model.ContentResponse", this, 1);
        serialDescriptor.b("content", false);
        this.descriptor = serialDescriptor;
        this.contentSerializer = typeSerial0;
    }

    @Override
    public final void a(lf.n_2 encoder, Object value) {
        ContentResponse contentResponse = (ContentResponse) value;
        bc.k_2.e(contentResponse, "value");
        gf.e_2 serialDescriptor = this.descriptor;
        lf.n_2 output = encoder.a(serialDescriptor);
        // Content is always written through the supplied serializer, even when it is null.
        output.q(serialDescriptor, 0, this.contentSerializer, contentResponse.content);
        output.v(serialDescriptor);
    }

    @Override
    public final ef.a_2[] b() {
        return new ef.a_2[]{this.contentSerializer};
    }

    @Override
    public final ef.a_2[] c() {
        // Both element and type-argument lookups return the same content serializer.
        return new ef.a_2[]{this.contentSerializer};
    }

    @Override
    public final Object d(hf.b_2 decoder) {
        bc.k_2.e(decoder, "decoder");
        gf.e_2 serialDescriptor = this.descriptor;
        hf.a_2 input = decoder.p(serialDescriptor);
        int i = 0;
        Object content = null;
        boolean reading = true;
        while (reading) {
            int index = input.h(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                // Only index 0 is valid here.
                if (index != 0) {
                    throw new ef.d(index);
                }
                content = input.a(serialDescriptor, 0, this.contentSerializer, content);
                i = 1;
            }
        }
        input.i(serialDescriptor);
        // If content was absent, i stays 0 and construction fails the required-field check.
        return new ContentResponse<>(i, content);
    }

    @Override
    public final gf.e_2 e() {
        return this.descriptor;
    }
}
