/*
 * Keeps a lifecycle together with a mutable list of observers that starts empty; the class itself
 * never adds to or reads the list.
 */
package app.result;

import androidx.lifecycle.Lifecycle;

import app.collect.k_2;

import java.util.ArrayList;

public final class PendingResultRegistry {
    public final Lifecycle lifecycle;
    public final ArrayList observers;

    public PendingResultRegistry(Lifecycle lifecycle) {
        k_2.e(lifecycle, "lifecycle");
        this.lifecycle = lifecycle;
        this.observers = new ArrayList();
    }
}
