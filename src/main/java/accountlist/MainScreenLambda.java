/*
 * One Function2 class serving five unrelated composable bodies, chosen by kind. target is cast to
 * a different type in each branch: the arm/disarm fragment for 0, a composable lambda for 1, a
 * dialog state for 2, the event-search fragment for 3 and the event-search options fragment for
 * any other value. Every branch first tests the changed int and skips the group when nothing
 * changed and the composer allows skipping. Otherwise it builds its content. Every branch returns
 * Unit.
 */
package accountlist;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.rendadex.mobile.R;
import net.rendadex.mobile.ui.MainActivity;

import app.base.Unit;
import app.callbacks.HostActivity;
import app.cameraui.ExportClickListener;
import app.collect.Intrinsics;
import app.common.FragmentCompanion;
import app.composeui.ComposeSupport;
import app.eventsearch.EventSearchFragment;
import app.eventsearch.EventSearchOptionsFragment;
import app.functions.Function2;
import app.lambdas.ComposableLambda;
import app.lambdas.ComposableLambdaKt;
import app.layouts.DateTimeLayoutBinding;
import app.lazylist.LazyListState;
import app.lazylist.LazyListStates;
import app.pickers.DateTimePickers;
import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.runtime.Empty;
import app.runtime.MutableState;
import app.runtime.StateHolder;
import app.task2.DialogState;
import app.theme.ThemeKt;
import app.ui.dialogs.ExportScreenLambda;
import view.bindings.ToolbarBinding;

public final class MainScreenLambda implements Function2 {
    /**
     * Selects the branch in invoke. target must be of the type that branch casts to, or invoke
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public MainScreenLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.target;
        switch (i) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                ArmDisarmFragment armDisarmFragment = (ArmDisarmFragment) obj3;
                // The low two bits equal to 2 mean no input changed. Example: intValue 6 gives 6 &
                // 3 = 2, so the group is skipped if the composer is skipping; intValue 3 gives 3
                // and the body runs.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reads the view model's ui state through collectAsState; getValue below
                    // returns its current value.
                    StateHolder collectAsState = ComposeSupport.collectAsState(armDisarmFragment.getViewModel().uiState, composer);
                    // The list state is handed to the screen content along with the fragment and
                    // the state holder.
                    LazyListState listState = LazyListStates.remember(0, composer, 0, 3);
                    HostActivity hostActivity = armDisarmFragment.getHostActivity();
                    MainActivity mainActivity = null;
                    // The toolbar title is set only when the host is a MainActivity; any other
                    // host leaves the title alone.
                    MainActivity mainActivity2 = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                    if (mainActivity2 != null) {
                        String string = armDisarmFragment.getString(R.string.account_list_select_location);
                        Intrinsics.checkNotNullValue(string, "getString(...)");
                        mainActivity2.setToolbarTitle(string);
                    }
                    // The host is looked up again for the subtitle. The subtitle is set from the
                    // tenant name in the current ui state each time this body runs.
                    HostActivity hostActivity2 = armDisarmFragment.getHostActivity();
                    if (hostActivity2 instanceof MainActivity) {
                        mainActivity = (MainActivity) hostActivity2;
                    }
                    if (mainActivity != null) {
                        String str = ((AccountListUiState) collectAsState.getValue()).tenantName;
                        ToolbarBinding toolbarBinding = mainActivity.binding;
                        // The activity's binding must already be set; otherwise throwUninitialized
                        // fails, naming "binding".
                        if (toolbarBinding == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        toolbarBinding.toolbar.setSubtitle(str);
                    }
                    // The fragment, list state and state holder fill ScreenContentLambda's
                    // primary, secondary and tertiary slots in that order, which its kind 0
                    // expects.
                    ThemeKt.AppTheme(ComposableLambdaKt.composableLambda(484453832, new ScreenContentLambda(armDisarmFragment, listState, collectAsState, 0), composer), composer, 6);
                }
                return unit;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ((ComposableLambda) obj3).invoke(composer2, 0);
                }
                return unit;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Shows the export dialog for the captured dialog state; the second argument
                    // is passed as null.
                    DateTimePickers.showExportDialog((DialogState) obj3, null, composer3, 0);
                }
                return unit;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                EventSearchFragment eventSearchFragment = (EventSearchFragment) obj3;
                if ((intValue & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    FragmentCompanion companion = EventSearchFragment.companion;
                    MutableState uiState = ComposeSupport.collectAsState(eventSearchFragment.getViewModel().uiState, composer4);
                    // The event-search fragment and its collected ui state are passed to
                    // ExportScreenLambda kind 3.
                    ThemeKt.AppTheme(ComposableLambdaKt.composableLambda(522454854, new ExportScreenLambda(3, eventSearchFragment, uiState), composer4), composer4, 6);
                }
                return unit;
            }
            default: {
                Composer composer5 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                EventSearchOptionsFragment eventSearchOptionsFragment = (EventSearchOptionsFragment) obj3;
                if ((intValue2 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // The boolean state starts false and is created only when the slot holds
                    // EMPTY, so it survives recomposition. The replaceable group keeps this slot
                    // apart from the listener slot below.
                    composer5.startReplaceableGroup(-34352797);
                    Object rememberedValue = composer5.rememberedValue();
                    Empty empty = ComposerKt.EMPTY;
                    if (rememberedValue == empty) {
                        rememberedValue = ComposeRuntime.mutableStateOf(Boolean.FALSE);
                        composer5.updateRememberedValue(rememberedValue);
                    }
                    MutableState mutableState = (MutableState) rememberedValue;
                    composer5.endReplaceableGroup(false);
                    DateTimeLayoutBinding dateTimeLayoutBinding = eventSearchOptionsFragment.dateTimeBinding;
                    // The date-time binding must be present when this runs; requireNotNull throws
                    // otherwise.
                    Intrinsics.requireNotNull(dateTimeLayoutBinding);
                    View root = (ConstraintLayout) dateTimeLayoutBinding.root;
                    composer5.startReplaceableGroup(-34349294);
                    // The listener is built once around the same mutable state and reused
                    // afterwards.
                    Object rememberedListener = composer5.rememberedValue();
                    if (rememberedListener == empty) {
                        rememberedListener = new ExportClickListener(mutableState, 6);
                        composer5.updateRememberedValue(rememberedListener);
                    }
                    View.OnClickListener listener = (View.OnClickListener) rememberedListener;
                    composer5.endReplaceableGroup(false);
                    // The click listener is set on each run, but it is the same remembered
                    // instance each time.
                    root.setOnClickListener(listener);
                    // The options screen receives the fragment and the same boolean state that the
                    // click listener holds.
                    ThemeKt.AppTheme(ComposableLambdaKt.composableLambda(754645054, new ExportScreenLambda(4, eventSearchOptionsFragment, mutableState), composer5), composer5, 6);
                }
                return unit;
            }
        }
    }
}
