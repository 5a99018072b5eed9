/*
 * A suspend-function wrapper that holds an enabled flag, a job, a duration state and a block. When
 * invoked with a ComposeScope and an Integer, it passes them to ResultUtils.collect together with
 * the scope and CollectDefaults.get(49). Both kind branches do the same work, and the call returns
 * Unit.
 */
package app.eventsearch;

import app.coroutines.CollectDefaults;
import app.coroutines.ComposeScope;
import app.functions.Function1;
import app.functions.ItemsSource;
import app.functions.SuspendFunction;
import app.result.ResultUtils;
import app.ui.EventSearchDuration;

import kotlin.Unit;

public final class CollectorLambda implements SuspendFunction {
	public final boolean enabled;

	public final ItemsSource job;

	public final EventSearchDuration state;

	public final Function1 block;

	public final int kind;

	public CollectorLambda(boolean enabled, ItemsSource job, EventSearchDuration state, Function1 block, int kindIdx, int kind) {
		this.kind = kind;

		this.enabled = enabled;
		this.job = job;
		this.state = state;
		this.block = block;
	}

	@Override
	public final Object invoke(Object p1, Object v) {
		Unit unit = Unit.INSTANCE;
		switch (kind) {
			case 0: {
				// The second argument must be a non-null Integer: the getClass call below throws
				// on null, and the cast throws on any other type.
				ComposeScope scope = (ComposeScope) p1;
				((Integer) v).getClass();
				// The fixed default is passed through unchanged as the last argument.
				int v2 = CollectDefaults.get(49);
				ResultUtils.collect(enabled, job, state, block, scope, v2);
				break;
			}

			default: {
				ComposeScope scope = (ComposeScope) p1;
				((Integer) v).getClass();
				int v2 = CollectDefaults.get(49);
				ResultUtils.collect(enabled, job, state, block, scope, v2);
				break;
			}
		}

		return unit;
	}
}
