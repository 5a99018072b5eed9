/*
 * Adapts an upstream state flow: collecting it wraps the downstream collector in a
 * TransformCollector and collects the upstream into that wrapper. Every upstream value therefore
 * passes through the wrapper before it reaches the collector.
 */
package accountlist;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AccountFlowMapper implements Flow {
    public final int classId;
    public final Flow upstream;

    public AccountFlowMapper(MutableStateFlow upstream, int classId) {
        this.classId = classId;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // classId 0 selects wrapper mode 0; any other value, not only 1, selects mode 1.
        switch (this.classId) {
            case 0:
                {
                    TransformCollector mapped = new TransformCollector(collector, 0);
                    Object result = this.upstream.collect(mapped, continuation);
                    // The suspended marker is passed back so the caller suspends too; any other
                    // completion is reported as Unit.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            default:
                {
                    TransformCollector mapped = new TransformCollector(collector, 1);
                    Object result = this.upstream.collect(mapped, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}
