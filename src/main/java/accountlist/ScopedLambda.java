/*
 * Packs several two-argument functions into one class, where id picks the behavior and captured
 * holds the single value that behavior needs. Case 0 handles the arm/disarm dialog result for a
 * fragment's view model. Cases 1 and 2 find the next delimiter in a text from a start index. Case
 * 3 renders an ExportOptionsActivity's content, case 4 checks one coroutine context element
 * against a scope's context, and any other id invokes a captured composable lambda. Arguments are
 * cast to the chosen case's types, so a mismatched call throws ClassCastException.
 */
package accountlist;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.rendadex.mobile.ui.player.ExportOptionsActivity;

import app.collect.Intrinsics;
import app.collections.CollectionQueries;
import app.collections.ListUtils;
import app.collector.ScopeHolder;
import app.composable.ComposableLambda;
import app.compose.Composer;
import app.compose.Updater;
import app.core.ActionButton;
import app.core.Unit;
import app.coroutine.Element;
import app.coroutine.Key;
import app.functions.SuspendFunction;
import app.invoke.ComposableLambdaKt;
import app.jobs.BuildersKt;
import app.jobs.ChildHandle;
import app.jobs.ChildRegistry;
import app.jobs.CoroutineJob;
import app.jobs.Job;
import app.ranges.IntProgression;
import app.ranges.IntProgressionBase;
import app.reflect.KProperty;
import app.regex.DateParser;
import app.regex.StringUtils;
import app.scope.ChildJob;
import app.state.MutableStateFlow;
import support.SuspendTask;

public final class ScopedLambda implements SuspendFunction {
    public final Object captured;
    public final int id;

    public ScopedLambda(int unused, int id, Object captured) {
        this.id = id;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        switch (id) {
            case 0: {
                ArmDisarmFragment fragment = (ArmDisarmFragment) captured;
                String requestKey = (String) o;
                Bundle bundle = (Bundle) o1;
                Intrinsics.checkNotNullParameter(requestKey, "requestKey");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // Bundle.getBoolean gives false when "result" is absent, so such a bundle counts
                // as a failure.
                boolean success = bundle.getBoolean("result");
                String accountId = bundle.getString("accountId");
                if (success) {
                    AccountListViewModel viewModel = fragment.getViewModel();
                    viewModel.getClass();
                    // On success a SuspendTask for the view model starts in its viewModelScope,
                    // and this call returns without waiting for it.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SuspendTask(viewModel, null, 1), 3);
                } else if (accountId != null) {
                    final AccountListViewModel viewModel = fragment.getViewModel();
                    viewModel.getClass();

                    // Give the matching account a fresh swipe reset key so its swipe state is cleared
                    final MutableStateFlow uiState = viewModel.uiState;
                    Object prev;
                    AccountListUiState state;
                    ArrayList next;
                    // Each retry rebuilds from the latest state so another writer's changes are
                    // kept; only AccountItem rows whose itemId equals accountId are replaced.
                    do {
                        prev = uiState.getValue();
                        state = (AccountListUiState) prev;
                        Iterable listItems = state.listItems;
                        next = new ArrayList(ListUtils.collectionSizeOrDefault(listItems, 10));
                        for (ListItem item : (Iterable<ListItem>) listItems) {
                            if (item instanceof AccountItem && Intrinsics.areEqual(((AccountItem) item).itemId, accountId)) {
                                String uuid = UUID.randomUUID().toString();
                                Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                                item = AccountItem.copy((AccountItem) item, 0, uuid, 63);
                            }
                            next.add(item);
                        }
                    } while (!uiState.compareAndSet(prev, AccountListUiState.copy(state, false, next, null, null, null, 61)));
                }
                return unit;
            }
            case 1: {
                char[] cArr = (char[]) captured;
                CharSequence charSequence = (CharSequence) o;
                int intValue = (Integer) o1;
                Intrinsics.checkNotNullParameter(charSequence, "$this$DelimitedRangesSequence");
                // Finds the first index at or after the start that holds any of the captured
                // characters. A hit returns (index, 1), since each delimiter is one character
                // long; no hit returns null.
                int indexOfAny = StringUtils.indexOfAny(charSequence, cArr, intValue, false);
                if (indexOfAny >= 0) {
                    return new ActionButton(indexOfAny, Integer.valueOf(1));
                }
                return null;
            }
            case 2: {
                List list = (List) captured;
                CharSequence charSequence = (CharSequence) o;
                int i = (Integer) o1;
                Intrinsics.checkNotNullParameter(charSequence, "$this$DelimitedRangesSequence");
                ActionButton triple;
                // A single delimiter uses a plain indexOf search from the start.
                if (list.size() == 1) {
                    String str = (String) CollectionQueries.single(list);
                    int indexOf = StringUtils.indexOf(charSequence, str, i, false, 4);
                    if (indexOf < 0) {
                        triple = null;
                    } else {
                        triple = new ActionButton(indexOf, str);
                    }
                } else {
                    // A negative start is treated as 0.
                    int initialValue = i >= 0 ? i : 0;
                    IntProgressionBase range = new IntProgression(initialValue, charSequence.length(), 1);
                    boolean isString = charSequence instanceof String;
                    int step = range.step;
                    int last = range.last;
                    if (isString) {
                        int current = initialValue;
                        // An empty range, with the start past the end, yields null at once.
                        if ((step > 0 && current <= last) || (step < 0 && last <= current)) {
                            while (true) {
                                // At each position the delimiters are tried in list order and the
                                // first that matches there wins, so an earlier position beats list
                                // order. For "xab" with delimiters ["ab", "a"] from 0, position 0
                                // has no match and position 1 returns "ab".
                                Iterator iterator = list.iterator();
                                Object found;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                    if (DateParser.regionMatches(0, current, ((String) found).length(), (String) found, (String) charSequence, false)) {
                                        break;
                                    }
                                }
                                String foundString = (String) found;
                                if (foundString != null) {
                                    triple = new ActionButton(current, foundString);
                                    break;
                                }
                                // The scan stops after trying the last position.
                                if (current == last) {
                                    triple = null;
                                    break;
                                }
                                current += step;
                            }
                        } else {
                            triple = null;
                        }
                    } else {
                        // The same scan for CharSequence types other than String, using the
                        // generic region comparison.
                        int current2 = initialValue;
                        if ((step > 0 && current2 <= last) || (step < 0 && last <= current2)) {
                            while (true) {
                                Iterator iterator = list.iterator();
                                Object found;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                    String str2 = (String) found;
                                    if (StringUtils.regionMatches(str2, 0, charSequence, current2, str2.length(), false)) {
                                        break;
                                    }
                                }
                                String str3 = (String) found;
                                if (str3 != null) {
                                    triple = new ActionButton(current2, str3);
                                    break;
                                }
                                if (current2 == last) {
                                    triple = null;
                                    break;
                                }
                                current2 += step;
                            }
                        } else {
                            triple = null;
                        }
                    }
                }
                if (triple != null) {
                    // The result pairs the match start with the matched delimiter's length, for
                    // example (1, 2) for "ab" above.
                    return new ActionButton(triple.first, Integer.valueOf(((String) triple.second).length()));
                }
                return null;
            }
            case 3: {
                ExportOptionsActivity activity = (ExportOptionsActivity) captured;
                Composer composerImpl = (Composer) o;
                ((Integer) o1).getClass();
                KProperty[] properties = ExportOptionsActivity.delegatedProperties;
                // Draws the activity's content into this composer.
                activity.renderContent(Updater.updateChangedFlags(1), composerImpl);
                return unit;
            }
            case 4: {
                // Compares one element of the collector's context with the element under the same
                // key in scopeHolder's context, and folds the outcome into the running count.
                ScopeHolder scopeHolder = (ScopeHolder) captured;
                int integer = (Integer) o;
                Element coroutineContext = (Element) o1;
                Key key = coroutineContext.getKey();
                Element element = scopeHolder.context.get(key);
                if (key == Job.KEY) {
                    CoroutineJob coroutineJob = (CoroutineJob) element;
                    CoroutineJob coroutineJob2 = (CoroutineJob) coroutineContext;
                    CoroutineJob emissionParent = null;
                    // Walk up through scope coroutines to the job that actually emits
                    while (coroutineJob2 != null) {
                        // The walk stops at the expected job or at the first job that is not a
                        // ChildJob, and that job is taken as the emitting one.
                        if (coroutineJob2 == coroutineJob || !(coroutineJob2 instanceof ChildJob)) {
                            emissionParent = coroutineJob2;
                            break;
                        }
                        // A ChildJob with no registered parent handle ends the walk with no job
                        // found.
                        ChildHandle childHandle = (ChildHandle) ChildRegistry.parentHandles.get((ChildJob) coroutineJob2);
                        if (childHandle != null) {
                            coroutineJob2 = childHandle.getParent();
                            continue;
                        }
                        coroutineJob2 = null;
                    }

                    // An emission from any coroutine other than the expected one fails here.
                    if (emissionParent != coroutineJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParent + ", expected child of " + coroutineJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }

                    // A job element adds one only when the scope has a job.
                    if (coroutineJob != null) {
                        integer += 1;
                    }
                } else if (coroutineContext != element) {
                    // A differing non-job element sets the count to Integer.MIN_VALUE, so later
                    // increments still leave it far below any real count.
                    integer = Integer.MIN_VALUE;
                } else {
                    // An identical element adds one.
                    integer += 1;
                }

                return Integer.valueOf(integer);
            }
            default: {
                ComposableLambda composableLambda = (ComposableLambda) captured;
                Composer composerImpl2 = (Composer) o;
                ((Integer) o1).getClass();
                // Runs the captured composable with updateChangedFlags(7) as its change flags.
                ComposableLambdaKt.invokeComposable(composableLambda, composerImpl2, Updater.updateChangedFlags(7));
                return unit;
            }
        }
    }

    public ScopedLambda(Object captured, int id) {
        this.id = id;
        this.captured = captured;
    }
}
