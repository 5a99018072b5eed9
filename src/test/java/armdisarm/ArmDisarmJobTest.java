/*
 * Drives MainActivity, signed in through SignedInTest, through arming and disarming locations. The
 * test opens one end user's locations, dismisses the one-time tutorial, and then arms and disarms
 * rows by swiping and confirming. It checks both the server's stored state and the reloaded rows.
 * It also covers refused requests, which keep the dialog open, and how the tutorial flag and the
 * debug switch decide whether the tutorial shows. The helpers find the list fragment, find a row
 * by its id, and swipe that row until a single confirmation dialog appears.
 */
package armdisarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import accountlist.Account;
import accountlist.AccountListUiState;
import accountlist.ArmDisarmFragment;
import accountlist.NavigateToLocationList;
import accountlist.ShowArmDisarmDialog;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import app.connect.ArmState;
import app.connect.ReachabilityStatus;
import app.connect.Site;
import armdisarm.ui.ArmDisarmConfirmationFragment;
import armdisarm.ui.ArmDisarmTutorialFragment;
import model.EndUser;
import net.rendadex.mobile.R;
import net.rendadex.mobile.SignedInTest;
import net.rendadex.mobile.ui.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** A swiped location is armed or disarmed on the cloud through the confirmation dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArmDisarmJobTest extends SignedInTest {
    private static ArmDisarmFragment list(FragmentManager fm) {
        // The fragment in the container is cast to the list type, which fails if another fragment
        // is there.
        return (ArmDisarmFragment) fm.findFragmentById(R.id.layout_fragment_container);
    }

    private static Account row(ArmDisarmFragment list, String id) {
        // Scans the current UI state; a null result lets the await conditions wait until the row
        // has loaded.
        for (Object item : ((AccountListUiState) list.getViewModel().uiState.getValue()).listItems) {
            if (item instanceof Account && ((Account) item).itemId.equals(id)) return (Account) item;
        }
        return null;
    }

    /** Swipes the row with the finger; returns the dialog. */
    private ArmDisarmConfirmationFragment swipe(FragmentManager fm, String id) throws Exception {
        // The swipe targets the row by its displayed name, then waits for the dialog's tag to
        // appear.
        swipeRight(list(fm).requireView(), row(list(fm), id).getName());
        await(() -> fm.findFragmentByTag("ArmDisarmConfirmation") != null);
        ArmDisarmConfirmationFragment dialog = (ArmDisarmConfirmationFragment) fm.findFragmentByTag("ArmDisarmConfirmation");
        // Lets queued main-thread work run, so the dialog is set up before its binding is used.
        ShadowLooper.idleMainLooper();
        // One swipe, one dialog.
        assertEquals(1, fm.getFragments().stream().filter(f -> f instanceof ArmDisarmConfirmationFragment).count());
        return dialog;
    }

    /** Swipes the row and confirms; returns the dialog. */
    private ArmDisarmConfirmationFragment swipeAndConfirm(FragmentManager fm, String id) throws Exception {
        ArmDisarmConfirmationFragment dialog = swipe(fm, id);
        ((View) dialog.binding.confirmButton).performClick();
        return dialog;
    }

    @Test
    public void swipeConfirmArmsAndDisarmsAndARefusalKeepsTheDialog() throws Exception {
        // setup() takes the activity through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FragmentManager fm = activity.getSupportFragmentManager();
        // A tap on an end user opens its locations.
        list(fm).getViewModel().pagingSource.tryEmit(new NavigateToLocationList(new EndUser("eu-1", "Lakeside Bakery", "cp-1")));
        await(() -> row(list(fm), "loc-1") != null && row(list(fm), "loc-2") != null);
        assertEquals(ArmState.DISARMED, row(list(fm), "loc-1").armState);

        // First time with an armable location: the tutorial; its button records it as shown.
        await(() -> fm.findFragmentByTag("ArmDisarmTutorial") != null);
        ArmDisarmTutorialFragment tutorial = (ArmDisarmTutorialFragment) fm.findFragmentByTag("ArmDisarmTutorial");
        ShadowLooper.idleMainLooper();
        ((View) tutorial.binding.button).performClick();
        await(() -> fm.findFragmentByTag("ArmDisarmTutorial") == null);
        // The tutorial's button stores this flag in the "oe_prefs" file, opened with mode 0.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("oe_prefs", 0).getBoolean("arm_disarm_tutorial_shown", false));

        // Arming the disarmed location: the server and the reloaded row follow.
        ArmDisarmConfirmationFragment arm = swipe(fm, "loc-1");
        // The time the data file gives: last armed 540 minutes before the stand-in started.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.arm_disarm_last_armed_date,
            arm.location.timeZoneUtil.formatTime(server.startedAt() - 540 * 60_000L)), ((TextView) arm.binding.lastArmedDateText).getText().toString());
        ((View) arm.binding.confirmButton).performClick();
        // The last-armed text checked above expects 540 × 60,000 = 32,400,000 ms before the server
        // start. The wait here needs both the server state and the dialog's removal.
        await(() -> "ARMED".equals(server.armState("loc-1")) && fm.findFragmentByTag("ArmDisarmConfirmation") == null);
        // result is true after a successful change.
        assertTrue(arm.result);
        await(() -> row(list(fm), "loc-1").armState == ArmState.ARMED);

        // Disarming the armed one.
        ArmDisarmConfirmationFragment disarm = swipeAndConfirm(fm, "loc-2");
        await(() -> "DISARMED".equals(server.armState("loc-2")) && fm.findFragmentByTag("ArmDisarmConfirmation") == null);
        assertTrue(disarm.result);
        await(() -> row(list(fm), "loc-2").armState == ArmState.DISARMED);

        // Another user's location is refused: the failure text shows and the dialog stays.
        Site foreign = new Site("loc-4", null, "Riverside Gate", "eu-3", 30, "America/Chicago",
            ReachabilityStatus.AllDevicesReachable, ArmState.ARMED, null);
        // The dialog opens directly for a site of user eu-3 while the list shows eu-1, so no swipe
        // is involved.
        list(fm).getViewModel().pagingSource.tryEmit(new ShowArmDisarmDialog(foreign));
        await(() -> fm.findFragmentByTag("ArmDisarmConfirmation") != null);
        ArmDisarmConfirmationFragment refused = (ArmDisarmConfirmationFragment) fm.findFragmentByTag("ArmDisarmConfirmation");
        ShadowLooper.idleMainLooper();
        ((View) refused.binding.confirmButton).performClick();
        // loc-4 is armed, so the action in the failure text is disarm.
        String failure = RuntimeEnvironment.getApplication().getString(R.string.arm_disarm_failure, "disarm", "Riverside Gate", "Disarm");
        // binding is checked first because it can be null while the dialog view is not present.
        await(() -> refused.binding != null && failure.equals(((TextView) refused.binding.stateText).getText().toString()));
        assertFalse(refused.result);
        assertNotNull(fm.findFragmentByTag("ArmDisarmConfirmation"));
        // The refused request leaves the server state unchanged.
        assertEquals("ARMED", server.armState("loc-4"));

        refused.dismiss();
        await(() -> fm.findFragmentByTag("ArmDisarmConfirmation") == null);

        // An expired token: refused too; closing the dialog resets only that row's swipe.
        account.setPassword("expired-token");
        // The replaced password makes the next request fail. The row's swipeResetKey is kept so
        // the reset after dismiss can be seen.
        String swipeKey = row(list(fm), "loc-1").swipeResetKey;
        ArmDisarmConfirmationFragment expired = swipeAndConfirm(fm, "loc-1");
        // loc-1 was armed earlier, so this attempt is a disarm.
        String disarmFailure = RuntimeEnvironment.getApplication().getString(R.string.arm_disarm_failure, "disarm", "Bakery - Main Street", "Disarm");
        await(() -> expired.binding != null && disarmFailure.equals(((TextView) expired.binding.stateText).getText().toString()));
        assertNotNull(fm.findFragmentByTag("ArmDisarmConfirmation"));
        assertEquals("ARMED", server.armState("loc-1"));
        expired.dismiss();
        // Dismissing gives only this row a new key, and its arm state stays ARMED.
        await(() -> !swipeKey.equals(row(list(fm), "loc-1").swipeResetKey));
        assertEquals(ArmState.ARMED, row(list(fm), "loc-1").armState);

        // A new list (the second visit) shows no tutorial; the debug switch shows it every time.
        ArmDisarmFragment first = list(fm);
        // Re-emitting the navigation replaces the list fragment, so the await waits for a
        // different instance.
        first.getViewModel().pagingSource.tryEmit(new NavigateToLocationList(new EndUser("eu-1", "Lakeside Bakery", "cp-1")));
        await(() -> list(fm) != first && row(list(fm), "loc-1") != null);
        ShadowLooper.idleMainLooper();
        // The stored tutorial flag keeps the tutorial away on this visit.
        assertNull(fm.findFragmentByTag("ArmDisarmTutorial"));
        // commit() writes synchronously, so the next list already sees the debug switch.
        RuntimeEnvironment.getApplication().getSharedPreferences("oe_prefs", 0).edit().putBoolean("debug_arm_disarm_tutorial", true).commit();
        ArmDisarmFragment second = list(fm);
        second.getViewModel().pagingSource.tryEmit(new NavigateToLocationList(new EndUser("eu-1", "Lakeside Bakery", "cp-1")));
        // With the debug switch on, the tutorial returns even though it was already shown.
        await(() -> list(fm) != second && fm.findFragmentByTag("ArmDisarmTutorial") != null);
    }
}
