/*
 * A Callable that performs one of two jobs chosen by kind, reading its inputs from three untyped
 * slots. Kind 0 appends the rows found for a work spec id to the caller's list and returns that
 * id's work spec, both read from the processor's database. Any other kind submits a
 * DispatchRunnable that wraps the given callable and delegate to the holder's executor, then
 * returns the Future from that submit.
 */
package app.task;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.dispatch3.SwitchingDelegate;
import app.executor.ExecutorHolder;

public final class TaskCallable implements Callable {

    public final int kind;

    /**
     * Their types depend on kind and are cast unchecked in call(), so the constructor arguments
     * must match the chosen kind.
     */
    public final Object first, second, third;

    public TaskCallable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    WorkProcessor store = (WorkProcessor) this.first;
                    // The caller's list is filled as a side effect, so the caller reads it after
                    // call() returns.
                    ArrayList list = (ArrayList) this.second;
                    String workSpecId = (String) this.third;
                    WorkDatabase workDatabase_Impl = store.workDatabase;
                    list.addAll(workDatabase_Impl.C().findByWorkSpecId(workSpecId));
                    return workDatabase_Impl.B().getWorkSpec(workSpecId);
                }
            default:
                {
                    ExecutorHolder executorHolder = (ExecutorHolder) this.first;
                    Callable callable = (Callable) this.second;
                    SwitchingDelegate switchingDelegate = (SwitchingDelegate) this.third;
                    // What comes back is the submit Future, not the callable's result; the wrapped
                    // callable runs later on that executor.
                    return executorHolder.executor.submit(new DispatchRunnable(13, callable, switchingDelegate));
                }
        }
    }
}
