package garrozo.tapsoft.com.packopenerforfut18;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class OnlineDraftTest {

    private MainActivity a, b;
    private ActivityController<MainActivity> bController;

    private void twoPlayersOnQuickDraftMenu() {
        a = Host.start();
        bController = Robolectric.buildActivity(MainActivity.class, a.getIntent()).setup();
        b = bController.get();
        Host.idle(0);
        for (MainActivity m : new MainActivity[]{a, b}) {
            m.findViewById(R.id.quickdraft_iv).performClick();
            Host.idle(0);
            assertEquals("onlineDraftMenu", m.currentFragmentString);
        }
    }

    private static boolean keepsScreenOn(MainActivity m) {
        return (m.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private static void tapListItem(String name) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
                Host.idle(0);
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private void quickMatch() {
        a.findViewById(R.id.quickmatch_iv).performClick();
        b.findViewById(R.id.quickmatch_iv).performClick();
        Host.idle(0);
    }

    @Test
    public void quickMatchPairsTwoPlayers() {
        twoPlayersOnQuickDraftMenu();
        assertNotEquals(a.myName, b.myName);
        quickMatch();
        assertEquals("onlineDraftHolder", a.currentFragmentString);
        assertEquals("onlineDraftHolder", b.currentFragmentString);
        assertEquals(b.myName, a.opponentsName);
        assertEquals(a.myName, b.opponentsName);
        assertTrue(keepsScreenOn(a) && keepsScreenOn(b));
    }

    @Test
    public void invitationIsListedAndAccepted() {
        twoPlayersOnQuickDraftMenu();
        a.findViewById(R.id.challengefriend_iv).performClick();
        tapListItem(b.myName);
        b.save_iv.performClick();
        tapListItem(a.myName);
        assertEquals("onlineDraftHolder", a.currentFragmentString);
        assertEquals("onlineDraftHolder", b.currentFragmentString);
        assertEquals(a.myName, b.opponentsName);
    }

    @Test
    public void leavingOrPausingTakesBothBackToTheMenu() {
        twoPlayersOnQuickDraftMenu();
        quickMatch();
        b.onBackPressed();
        Host.idle(0);
        assertEquals(b.myName + " left the match", ShadowToast.getTextOfLatestToast());
        assertEquals("onlineDraftMenu", a.currentFragmentString);
        assertEquals("onlineDraftMenu", b.currentFragmentString);
        assertFalse(keepsScreenOn(a) || keepsScreenOn(b));

        quickMatch();
        bController.pause();
        Host.idle(0);
        assertEquals("onlineDraftMenu", a.currentFragmentString);
        assertFalse(keepsScreenOn(a));
    }
}
