/*
 * Collects values for the account list view model in one of two modes, chosen by classId. Mode 0
 * receives each computed AccountListUiState and publishes it to uiState. While initialized is
 * false and the state carries a tenant name, it checks shared preferences and the listed accounts,
 * and may launch LoadPipeline in the view model scope. Any other mode writes each expansion-state
 * map into savedStateHandle.
 */
package accountlist;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelKt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.connect.ArmState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;

public final class AccountStateCollector implements FlowCollector {
    public final int classId;
    public final AccountListViewModel this$0;

    public AccountStateCollector(AccountListViewModel accountListViewModel, int classId) {
        this.classId = classId;
        this.this$0 = accountListViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 0:
                {
                    AccountListUiState accountListUiState = (AccountListUiState) obj;
                    AccountListViewModel accountListViewModel = this.this$0;
                    // The state is published before the tutorial check, so the screen gets the new
                    // state whatever the check decides.
                    accountListViewModel.uiState.setValue(accountListUiState);
                    // initialized becomes true only when LoadPipeline is launched, so until then
                    // every state with a tenant name reads the preferences again.
                    if (!accountListViewModel.initialized && accountListUiState.tenantName != null) {
                        SharedPreferences sharedPreferences = accountListViewModel.application.getSharedPreferences("oe_prefs", Context.MODE_PRIVATE);
                        boolean tutorialShown = sharedPreferences.getBoolean("arm_disarm_tutorial_shown", false);
                        boolean debugTutorial = sharedPreferences.getBoolean("debug_arm_disarm_tutorial", false);
                        List list = accountListUiState.listItems;
                        boolean hasArmableAccount = false;
                        // A null or empty list leaves hasArmableAccount false. The scan stops at
                        // the first Account whose armState is not NONE, and ExpandableAccount
                        // items never count.
                        if (list != null && !list.isEmpty()) {
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                ListItem listItem = (ListItem) it.next();
                                if (listItem instanceof Account && ((Account) listItem).armState != ArmState.NONE) {
                                    hasArmableAccount = true;
                                    break;
                                }
                            }
                        }
                        // Show the arm/disarm tutorial once, or every time in debug mode
                        if (debugTutorial || hasArmableAccount && !tutorialShown) {
                            // && binds tighter than ||, so the debug flag alone is enough. For
                            // example, a list whose only Account has armState NONE launches
                            // nothing unless debug_arm_disarm_tutorial is true.
                            accountListViewModel.initialized = true;
                            BuildersKt.launch(ViewModelKt.getViewModelScope(accountListViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPipeline(accountListViewModel, 0));
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Map map = (Map) obj;
                    // Stored under expansion_states so the view model's SavedStateHandle can
                    // restore the map after the process is recreated.
                    this.this$0.savedStateHandle.set("expansion_states", map);
                    return Unit.INSTANCE;
                }
        }
    }
}
