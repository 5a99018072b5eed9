package model;

import java.util.List;

import app.collect.k_2;
import jf.k0_2;
import jf.z_2;

/**
 * Serializer for the three EventSearchResponse fields, at indexes 0 content, 1 truncated and 2
 * truncatedTime.
 */
public final class EventSearchResponseSerializer implements z_2 {
    public static final EventSearchResponseSerializer INSTANCE = new EventSearchResponseSerializer();
    private static final gf.e_2 descriptor;

    @Override
    public final void a(final lf.n_2 encoder, final Object o) {
        final EventSearchResponse value = (EventSearchResponse) o;
        k_2.e(value, "value");
        final gf.e_2 descriptor = EventSearchResponseSerializer.descriptor;
        final lf.n_2 composite = encoder.a(descriptor);
        // Field indexes here must match the order of the descriptor's element declarations in the
        // static block.
        composite.q(descriptor, 0, EventSearchResponse.childSerializers[0], value.content);
        composite.c(descriptor, 1, value.truncated);
        composite.n(descriptor, 2, value.truncatedTime);
        composite.v(descriptor);
    }

    @Override
    public final ef.a_2[] b() {
        return new ef.a_2[] { EventSearchResponse.childSerializers[0], jf.f_2.a, k0_2.a };
    }

    @Override
    public final Object d(final hf.b_2 decoder) {
        k_2.e(decoder, "decoder");
        final gf.e_2 descriptor = EventSearchResponseSerializer.descriptor;
        final hf.a_2 input = decoder.p(descriptor);
        final ef.a_2[] childSerializers = EventSearchResponse.childSerializers;
        int n = 0;
        List<EventRecord> content = null;
        long truncatedTime = 0L;
        boolean truncated = false;
        int more = 1;
        while (more != 0) {
            // -1 marks the end of the input, and any other index outside 0 to 2 throws.
            final int index = input.h(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new ef.d(index);
                        }
                        truncatedTime = input.o(descriptor, 2);
                        // Each field that is seen sets one bit in n: 1 for content, 2 for
                        // truncated, 4 for truncatedTime. The constructor requires all three, 0x7.
                        n |= 0x4;
                    } else {
                        truncated = input.f(descriptor, 1);
                        n |= 0x2;
                    }
                } else {
                    content = (List)input.a(descriptor, 0, childSerializers[0], content);
                    n |= 0x1;
                }
            } else {
                more = 0;
            }
        }
        input.i(descriptor);
        // Missing fields reach the constructor as defaults together with their absent bits, and
        // the constructor then rejects the object.
        return new EventSearchResponse(n, content, truncated, truncatedTime);
    }

    @Override
    public final gf.e_2 e() {
        return EventSearchResponseSerializer.descriptor;
    }

    static {
        // All three fields are declared as required (false), matching the 0x7 check in the
        // constructor.
        final jf.r0_2 pluginGeneratedSerialDescriptor = new jf.r0_2("net.rendadex.mobile.model.EventSearchResponse", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.b("content", false);
        pluginGeneratedSerialDescriptor.b("truncated", false);
        pluginGeneratedSerialDescriptor.b("truncatedTime", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
