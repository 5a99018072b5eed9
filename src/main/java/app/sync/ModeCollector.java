/*
 * Wraps the downstream collector in a TransformCollector, using mode 3 for kind 0 and mode 4 for
 * any other kind, then collects the source into it. If that collection suspends,
 * COROUTINE_SUSPENDED is passed back up; otherwise a fixed completion value is returned.
 */
package app.sync;

import accountlist.TransformCollector;

// Collects the source through a TransformCollector whose mode depends on kind.
public final class ModeCollector implements ye.h_2 {
    public final int kind;
    public final h5.j source;

    public ModeCollector(h5.j source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object a(ye.i collector, qb.c_2 continuation) {
        switch (this.kind) {
            case 0: {
                TransformCollector transformCollector = new TransformCollector(collector, 3);
                Object flow = this.source.a(transformCollector, continuation);
                return ((flow == rb.a_2.COROUTINE_SUSPENDED) ? flow : mb.a0_2.a);
            }
            default: {
                TransformCollector transformCollector1 = new TransformCollector(collector, 4);
                Object flow1 = this.source.a(transformCollector1, continuation);
                return ((flow1 == rb.a_2.COROUTINE_SUSPENDED) ? flow1 : mb.a0_2.a);
            }
        }
    }
}
