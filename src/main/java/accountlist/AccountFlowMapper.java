package accountlist;

import ye.l0_2;

import mb.Unit;
import qb.Continuation;
import app.coroutines.CoroutineSingletons;
import ye.Flow;
import ye.FlowCollector;

/**
 * Wraps upstream so that each value passes through an AccountFlowCollector; classId picks which
 * mapping that collector applies.
 */
public final class AccountFlowMapper implements Flow {
    public final int classId;
    public final Flow upstream;

    public AccountFlowMapper(l0_2 upstream, int classId) {
        this.classId = classId;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.classId) {
            case 0:
                {
                    AccountFlowCollector mapped = new AccountFlowCollector(collector, 0);
                    Object result = this.upstream.collect(mapped, continuation);
                    // While suspended, the suspend marker is passed up; once collection completes,
                    // Unit is returned in place of the upstream result.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            default:
                {
                    AccountFlowCollector mapped = new AccountFlowCollector(collector, 1);
                    Object result = this.upstream.collect(mapped, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}
