/*
 * A four-argument function that packs its first three arguments into a Triple and ignores the
 * fourth, a Continuation, so it returns right away.
 */
package support;

import functions.QuadFunction;

import base.Triple;

import continuations.Continuation;

import lang.FunctionAdapter;

public final class SuccessFactory extends FunctionAdapter implements QuadFunction {
    public static final SuccessFactory INSTANCE = new SuccessFactory();

    public SuccessFactory() {
        // The 4 is the arity given to FunctionAdapter.
        super(4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Continuation continuation = (Continuation) obj4;
        return new Triple(obj, obj2, obj3);
    }
}
