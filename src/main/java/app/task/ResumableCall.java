/*
 * Holds the state of a suspended SuspendingTask.run call; when resumed, it stores the result and
 * re-enters run with itself.
 */
package app.task;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for a suspended {@link SuspendingTask#run} call. */
public final class ResumableCall extends ContinuationImpl {
  public final SuspendingTask outer;
  public SuspendingTask delegate;
  public Object result;
  public int labelState;

  public ResumableCall(SuspendingTask outer, ContinuationImpl completion) {
    super(completion);
    this.outer = outer;
  }

    @Override
  public final Object invokeSuspend(Object rawResult) {
    this.result = rawResult;
    // Sets the highest bit of labelState before re-entering run with this same object.
    labelState |= 0x80000000;
    return SuspendingTask.run(outer, this);
  }
}
