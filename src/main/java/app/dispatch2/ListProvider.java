/*
 * Measure context that also builds lists; ComposeLambda kind 4 measures with it.
 */
package app.dispatch2;

import java.util.List;

import app.functions.SuspendFunction;

public interface ListProvider extends MeasureContext {
    List buildList(Object context, SuspendFunction set);
}
