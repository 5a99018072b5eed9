/*
 * Second kind-dispatched Function2. Three captured slots, primary, secondary and tertiary, are
 * read as different types per kind. Kind 0 wires view model method references into the account
 * list. Kind 1 shows an alert dialog with a remembered dismiss action. Kind 2 shows a date-time
 * picker. Kind 3 runs the export screen with a remembered flag and a launched effect. Any other
 * kind shows text chosen by export status. Each branch first applies the same skip test on the low
 * two changed bits, and each cached value is kept inside its own replaceable group.
 */
package accountlist;

import androidx.lifecycle.LifecycleCoroutine;

import app.base.Unit;
import app.cameraui.ExportStatus;
import app.composeui.ComposeSupport;
import app.context.LocalContexts;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.lambdas.ComposableLambda;
import app.lambdas.ComposableLambdaKt;
import app.layout.ExportDialogContent;
import app.layout.ExportDismissAction;
import app.layout.TextButtonStyles;
import app.lazylist.LazyListState;
import app.pickers.DateTimePickers;
import app.reflect.FunctionRef;
import app.reflect.PropertyRef;
import app.refs.NoArgFunctionReference;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.runtime.Empty;
import app.runtime.MutableState;
import app.runtime.State;
import app.runtime.StateHolder;
import app.task.ViewBinder;
import app.task2.AlertDialogKt;
import app.task2.DialogState;
import app.task2.TextKt;
import app.theme.ThemeKt;

import com.bugsnag.android.OneArgFunctionReference;
import com.google.android.gms.internal.measurement.UnmatchedCaseException;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Arrays;

import net.rendadex.mobile.R;
import net.rendadex.mobile.ui.player.ExportActivity;
import net.rendadex.mobile.ui.player.ExportOptionsActivity;

public final class ScreenContentLambda implements Function2 {
    /**
     * Chooses the branch; each branch documents how it casts the three slots below.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ScreenContentLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean changed;
        // Sentinel that rememberedValue returns for a slot never filled; each cache check below
        // compares against it.
        Empty empty = ComposerKt.EMPTY;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                ArmDisarmFragment armDisarmFragment = (ArmDisarmFragment) this.primary;
                if ((3 & intValue) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 0 slots: primary is the fragment, secondary the list state, tertiary
                    // the ui state holder.
                    StateHolder stateHolder = (StateHolder) this.tertiary;
                    // The ui state is read once per run, and that single snapshot is handed to the
                    // content.
                    final AccountListUiState accountListUiState = (AccountListUiState) stateHolder.getValue();
                    ArmDisarmViewModel viewModel = armDisarmFragment.getViewModel();
                    composer.startReplaceableGroup(1683444629);
                    // The reference is rebuilt only when the view model instance differs from the
                    // last run, or on first use. Otherwise the cached reference is reused, so the
                    // callback keeps the same identity between runs.
                    changed = composer.changedInstance(viewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        // Bound to this view model's onListItemClicked, taking one argument.
                        final OneArgFunctionReference reference = new OneArgFunctionReference(1, viewModel, ArmDisarmViewModel.class, "onListItemClicked", "onListItemClicked(Lnet/rendadex/mobile/ui/accountlist/ListItem;)V", 0, 0, 9);
                        composer.updateRememberedValue(reference);
                        rememberedValue = reference;
                    }
                    final FunctionRef functionRef = (FunctionRef) rememberedValue;
                    composer.endReplaceableGroup(false);
                    // Each of the four callbacks has its own group and slot. Cached values are
                    // matched by position, so the blocks must keep this order and their distinct
                    // group keys.
                    ArmDisarmViewModel viewModel2 = armDisarmFragment.getViewModel();
                    composer.startReplaceableGroup(1683446836);
                    changed = composer.changedInstance(viewModel2);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed || rememberedValue2 == empty) {
                        final OneArgFunctionReference reference2 = new OneArgFunctionReference(1, viewModel2, ArmDisarmViewModel.class, "onLocationSwiped", "onLocationSwiped(Lnet/rendadex/mobile/ui/accountlist/ListItem$Account;)V", 0, 0, 10);
                        composer.updateRememberedValue(reference2);
                        rememberedValue2 = reference2;
                    }
                    final FunctionRef functionRef2 = (FunctionRef) rememberedValue2;
                    composer.endReplaceableGroup(false);
                    ArmDisarmViewModel viewModel3 = armDisarmFragment.getViewModel();
                    composer.startReplaceableGroup(1683448882);
                    changed = composer.changedInstance(viewModel3);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed || rememberedValue3 == empty) {
                        // Bound to setSearchQuery, so search text changes reach the view model.
                        rememberedValue3 = new OneArgFunctionReference(1, viewModel3, ArmDisarmViewModel.class, "setSearchQuery", "setSearchQuery(Ljava/lang/String;)V", 0, 0, 11);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    final FunctionRef functionRef3 = (FunctionRef) rememberedValue3;
                    composer.endReplaceableGroup(false);
                    ArmDisarmViewModel viewModel4 = armDisarmFragment.getViewModel();
                    composer.startReplaceableGroup(1683451163);
                    changed = composer.changedInstance(viewModel4);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed || rememberedValue4 == empty) {
                        // A no-argument reference, used as the scroll-completed callback.
                        final NoArgFunctionReference noArgFunctionReference = new NoArgFunctionReference(0, viewModel4, ArmDisarmViewModel.class, "onScrollToItemCompleted", "onScrollToItemCompleted()V", 0, 0, 8);
                        composer.updateRememberedValue(noArgFunctionReference);
                        rememberedValue4 = noArgFunctionReference;
                    }
                    final FunctionRef functionRef4 = (FunctionRef) rememberedValue4;
                    composer.endReplaceableGroup(false);
                    // The four cached references are cast to the function types the content
                    // expects, and the list state comes from the secondary slot.
                    ViewBinder.bindLazyContent(accountListUiState, (Function1) functionRef, (Function1) functionRef2, (Function1) functionRef3, (LazyListState) this.secondary, (Function0) functionRef4, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Kind 1 slots: primary is the dialog state, secondary a one-argument callback,
                // tertiary a no-argument callback.
                final Function0 function0 = (Function0) this.tertiary;
                final Function1 function1 = (Function1) this.secondary;
                final DialogState dialogState = (DialogState) this.primary;
                if ((3 & intValue) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceableGroup(-415306665);
                    // Uses non-short-circuit | so every changed call runs and records its
                    // argument, even when an earlier one already reported a change.
                    changed = composer2.changed(dialogState) | composer2.changed(function1) | composer2.changed(function0);
                    Object rememberedValue5 = composer2.rememberedValue();
                    if (changed || rememberedValue5 == empty) {
                        // Rebuilt whenever any of the three inputs changed, so the dismiss action
                        // always holds the current dialog state and callbacks.
                        rememberedValue5 = new ExportDismissAction(dialogState, function0, function1, 0);
                        composer2.updateRememberedValue(rememberedValue5);
                    }
                    Function0 dismissAction = (Function0) rememberedValue5;
                    composer2.endReplaceableGroup(false);
                    // The dialog gets the remembered dismiss action and the OK text-button style.
                    AlertDialogKt.AlertDialog(dismissAction, null, false, null, null, null, TextButtonStyles.OkTextButtonStyle, composer2, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Kind 2 slots: primary is the date-time, secondary the callback, tertiary the
                    // time.
                    DateTimePickers.showDateTimePicker((LocalDateTime) this.primary, (Function1) this.secondary, (LocalTime) this.tertiary, composer3, 0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                State state = (State) this.primary;
                if ((intValue & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    composer4.startReplaceableGroup(-138398017);
                    Object rememberedValue6 = composer4.rememberedValue();
                    // The flag starts false and is created once, kept across runs.
                    if (rememberedValue6 == empty) {
                        rememberedValue6 = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                        composer4.updateRememberedValue(rememberedValue6);
                    }
                    MutableState mutableState = (MutableState) rememberedValue6;
                    composer4.endReplaceableGroup(false);
                    int i = ExportActivity.initMarker;
                    // Reading the state here ties this body to its value; that boolean is passed
                    // with the effect to launchedEffect.
                    Boolean value = (Boolean) state.getValue();
                    value.booleanValue();
                    composer4.startReplaceableGroup(-138395357);
                    // The effect is rebuilt only when the state instance changes or the slot is
                    // empty.
                    changed = composer4.changed(state);
                    Object rememberedValue7 = composer4.rememberedValue();
                    if (changed || rememberedValue7 == empty) {
                        // The effect receives both the observed state and the remembered flag.
                        rememberedValue7 = new LifecycleCoroutine(state, mutableState, null, 14);
                        composer4.updateRememberedValue(rememberedValue7);
                    }
                    Function2 effect = (Function2) rememberedValue7;
                    composer4.endReplaceableGroup(false);
                    ComposeRuntime.launchedEffect(effect, value, composer4);
                    // Kind 3 slots: primary is the observed state, secondary the export activity,
                    // tertiary a string; all are passed on together with the flag.
                    ComposableLambda composableLambda = ComposableLambdaKt.composableLambda(-566104877, new ExportDialogContent((ExportActivity) this.secondary, (String) this.tertiary, state, mutableState, 1), composer4);
                    ThemeKt.AppTheme(composableLambda, composer4, 6);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // The ordinal of the status held in the tertiary slot picks the body. Example:
                    // ordinal 1 shows the destination text built from the primary string, and
                    // ordinal 2 shows the quality text.
                    int ordinal = ((ExportStatus) ((MutableState) this.tertiary).getValue()).ordinal();
                    if (ordinal == 0) {
                        composer5.startReplaceableGroup(-282552787);
                        // Ordinal 0 opens and closes an empty group, so nothing is drawn but the
                        // group structure stays consistent.
                        composer5.endReplaceableGroup(false);
                    } else if (ordinal == 1) {
                        composer5.startReplaceableGroup(-978966734);
                        // The destination string fills the format argument of the resource through
                        // a one-element array.
                        Object[] objArr = {(String) this.primary};
                        TextKt.Text(LocalContexts.current(composer5).getString(R.string.export_options_destination_info, Arrays.copyOf(objArr, 1)), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                        composer5.endReplaceableGroup(false);
                    } else if (ordinal == 2) {
                        composer5.startReplaceableGroup(-978952287);
                        TextKt.Text(ComposeSupport.stringResource(R.string.export_options_video_quality_info, composer5), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                        composer5.endReplaceableGroup(false);
                    } else {
                        if (ordinal != 3) {
                            composer5.startReplaceableGroup(-978969116);
                            composer5.endReplaceableGroup(false);
                            // Any ordinal other than 0 to 3 closes its group and then throws.
                            throw new UnmatchedCaseException(0);
                        }
                        composer5.startReplaceableGroup(-978955505);
                        ExportOptionsActivity exportOptionsActivity = (ExportOptionsActivity) this.secondary;
                        PropertyRef[] delegatedProperties = ExportOptionsActivity.delegatedProperties;
                        // Ordinal 3 lets the options activity draw its own content.
                        exportOptionsActivity.renderContent(0, composer5);
                        composer5.endReplaceableGroup(false);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
