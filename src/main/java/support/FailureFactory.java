/*
 * A four-argument function that returns a Triple of its first three arguments. The fourth, a
 * Continuation, is cast but otherwise ignored, so the call finishes at once.
 */
package support;

import functions.QuadFunction;

import base.Triple;

import continuations.Continuation;

import lang.FunctionAdapter;

public final class FailureFactory extends FunctionAdapter implements QuadFunction {
    public static final FailureFactory INSTANCE = new FailureFactory();

    public FailureFactory() {
        // The 4 is the arity passed to FunctionAdapter, matching the four-parameter invoke.
        super(4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Continuation continuation = (Continuation) obj4;
        return new Triple(obj, obj2, obj3);
    }
}
