/*
 * ZERO and ONE are shared ItemsSource instances of arity 0 that differ only in flavor, and create
 * switches on that flavor.
 */
package app.dispatch2;

import app.collect.ArityLambda;
import app.functions.ItemsSource;

/**
 * Zero-argument lambda that yields {@code null} for every flavor.
 */
public final class NullProvider extends ArityLambda implements ItemsSource {
    /**
     * Set once in the constructor and read only by create.
     */
    public final int flavor;

    public static final NullProvider ZERO = new NullProvider(0, 0);

    public static final NullProvider ONE = new NullProvider(0, 1);

    public NullProvider(int arity, int flavor) {
        super(arity);
        this.flavor = flavor;
    }

    @Override
    public final Object create() {
        switch (flavor) {
            case 0: return null;
            default: return null;
        }
    }
}
