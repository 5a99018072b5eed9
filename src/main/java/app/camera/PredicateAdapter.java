/*
 * Adapts a Function1 to java.util.function.Predicate. kind picks the concrete function type to
 * cast to: FilterFunction for 0, 3 and any other value, DispatchingLambda for 1 and 2.
 */
package app.camera;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

import lambdas.DispatchingLambda;

public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Function1 $mapper;

    /**
     * Takes the function first and the kind second, the reverse of the field order.
     */
    public PredicateAdapter(Function1 function1, int i) {
        this.kind = i;
        this.$mapper = function1;
    }

    /**
     * The wrapped function must return a Boolean for the argument; any other result makes the cast
     * throw.
     */
    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return (Boolean) ((FilterFunction) this.$mapper).invoke(obj);
            case 1:
                return (Boolean) ((DispatchingLambda) this.$mapper).invoke(obj);
            case 2:
                return (Boolean) ((DispatchingLambda) this.$mapper).invoke(obj);
            case 3:
                return (Boolean) ((FilterFunction) this.$mapper).invoke(obj);
            default:
                return (Boolean) ((FilterFunction) this.$mapper).invoke(obj);
        }
    }

}
