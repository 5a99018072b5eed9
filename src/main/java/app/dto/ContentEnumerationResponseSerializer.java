package app.dto;

import java.util.List;

/**
 * Serializer for a response whose content is a list of items; the item serializer is supplied per
 * instance because the class is generic.
 */
public final class ContentEnumerationResponseSerializer implements jf.z_2 {
    private final gf.e_2 descriptor;
    public final ef.a_2 itemSerializer;

    public ContentEnumerationResponseSerializer(ef.a_2 typeSerial0) {
        jf.r0_2 serialDescriptor = new jf.r0_2("net.rendadex.mobile.net.model.ContentEnumerationResponse", this, 1);
        serialDescriptor.b("content", false);
        this.descriptor = serialDescriptor;
        this.itemSerializer = typeSerial0;
    }

    @Override
    public final void a(lf.n_2 encoder, Object value) {
        ContentEnumerationResponse contentEnumerationResponse = (ContentEnumerationResponse) value;
        bc.k_2.e(contentEnumerationResponse, "value");
        gf.e_2 serialDescriptor = this.descriptor;
        lf.n_2 output = encoder.a(serialDescriptor);
        ContentEnumerationResponseCompanion companion = ContentEnumerationResponse.Companion;
        // The content list is always written, even when it is empty.
        output.q(serialDescriptor, 0, new jf.c_2(this.itemSerializer), contentEnumerationResponse.content);
        output.v(serialDescriptor);
    }

    @Override
    public final ef.a_2[] b() {
        return new ef.a_2[]{new jf.c_2(this.itemSerializer)};
    }

    @Override
    public final ef.a_2[] c() {
        // The type-argument serializer is returned separately from the list serializer used for
        // the field itself.
        return new ef.a_2[]{this.itemSerializer};
    }

    @Override
    public final Object d(hf.b_2 decoder) {
        bc.k_2.e(decoder, "decoder");
        gf.e_2 serialDescriptor = this.descriptor;
        hf.a_2 input = decoder.p(serialDescriptor);
        List list = null;
        boolean reading = true;
        int i = 0;
        while (reading) {
            int index = input.h(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else {
                // Only index 0 exists; any other index throws.
                if (index != 0) {
                    throw new ef.d(index);
                }
                // Passes the previous value, so a repeated content key decodes again on top of it.
                list = (List) input.a(serialDescriptor, 0, new jf.c_2(this.itemSerializer), list);
                i = 1;
            }
        }
        input.i(serialDescriptor);
        // i stays 0 if content never appeared, and the constructor then fails.
        return new ContentEnumerationResponse<>(i, list);
    }

    @Override
    public final gf.e_2 e() {
        return this.descriptor;
    }
}
