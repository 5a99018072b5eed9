/*
 * Shared collector without state: emit returns Unit at once and never suspends, so collecting into
 * INSTANCE only runs the flow for its effects.
 */
package accountlist;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Collector that ignores every emitted value. */
public final class UnitCollector implements FlowCollector {
    public static final UnitCollector INSTANCE = new UnitCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
