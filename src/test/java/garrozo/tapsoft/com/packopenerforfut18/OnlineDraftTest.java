/*
 * Robolectric tests of the online quick draft, run with two MainActivity instances in one process
 * that meet as two players. a comes from the normal start and b is built from a's intent. Each
 * test first moves both to the quick draft menu. The tests then drive matching, invitations,
 * leaving and pausing through taps and the list dialogs each side opens. They also cover the whole
 * draft of 23 slots each, the summary and its rewards.
 */
package garrozo.tapsoft.com.packopenerforfut18;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.Online.OnlineGegnerDraft;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsMyPacksToOpen;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsQuickDraftRecord;

@RunWith(RobolectricTestRunner.class)
public class OnlineDraftTest {

    private MainActivity a, b;
    private ActivityController<MainActivity> bController;

    private void twoPlayersOnQuickDraftMenu() {
        a = Host.start();
        // Reusing a's intent starts b straight at the menu without its own splash screen;
        // bController is kept so b alone can be paused later.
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
        // True while the window asks to keep the screen on, which a running match must set and
        // ending it must clear.
        return (m.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /** The items of m's open list dialog. */
    private static RecyclerView listOf(MainActivity m) {
        MaterialDialog dialog = null;
        // Walks a copy of the shown dialogs and keeps the last still-showing one whose builder
        // context is m, so such a dialog must be open. Measuring and laying out at 1000 by 1000
        // makes the list create its rows, since getChildCount only counts views that exist.
        for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (d.isShowing() && ((MaterialDialog) d).getBuilder().getContext() == m) dialog = (MaterialDialog) d;
        }
        RecyclerView list = dialog.getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    private static void tap(View v) {
        v.performClick();
        Host.idle(0);
    }

    private static void tapName(MainActivity m, String name) {
        RecyclerView list = listOf(m);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches on a part of the row's texts and taps the first such row.
            if (Host.texts(list.getChildAt(i)).contains(name)) {
                tap(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** m picks the first (or last) of five for its captain and then for every empty slot. */
    private static void draftAll(MainActivity m, boolean last) {
        // Slot 0 takes its pick from the list already open. Each later slot is tapped through its
        // resource name, card1 to card23, and a tap that opens no new dialog is skipped, so only
        // opened lists get a pick.
        for (int slot = 0; slot <= 23; slot++) {
            if (slot > 0) {
                Dialog before = ShadowDialog.getLatestDialog();
                tap(m.onlineDraft.getView().findViewById(m.getResources().getIdentifier("card" + slot, "id", m.getPackageName())));
                if (ShadowDialog.getLatestDialog() == before) continue;
            }
            RecyclerView list = listOf(m);
            tap(list.getChildAt(last ? list.getChildCount() - 1 : 0));
        }
    }

    /**
     * Both taps happen before the main thread's queue runs once.
     */
    private void quickMatch() {
        a.findViewById(R.id.quickmatch_iv).performClick();
        b.findViewById(R.id.quickmatch_iv).performClick();
        Host.idle(0);
    }

    @Test
    public void invitationIsListedAndAccepted() {
        twoPlayersOnQuickDraftMenu();
        a.findViewById(R.id.challengefriend_iv).performClick();
        tapName(a, b.myName);
        // b opens its list with save_iv and accepts a by name, which puts both into the draft.
        b.save_iv.performClick();
        tapName(b, a.myName);
        assertEquals("onlineDraftHolder", a.currentFragmentString);
        assertEquals("onlineDraftHolder", b.currentFragmentString);
        assertEquals(a.myName, b.opponentsName);
    }

    @Test
    public void leavingOrPausingTakesBothBackToTheMenu() {
        twoPlayersOnQuickDraftMenu();
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the active network cleared, all three buttons must refuse with a toast; the saved
        // network info is put back afterwards.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        for (int id : new int[]{R.id.quickmatch_iv, R.id.challengefriend_iv, R.id.save_iv}) {
            tap(a.findViewById(id));
            assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        }
        shadowOf(cm).setActiveNetworkInfo(online);
        quickMatch();
        // b leaving a running match must send both back to the menu, tell a with a toast naming b,
        // close every shown dialog and clear both screen-on flags.
        b.onBackPressed();
        Host.idle(0);
        assertEquals(b.myName + " left the match", ShadowToast.getTextOfLatestToast());
        assertEquals("onlineDraftMenu", a.currentFragmentString);
        assertEquals("onlineDraftMenu", b.currentFragmentString);
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        assertFalse(keepsScreenOn(a) || keepsScreenOn(b));

        quickMatch();
        // Pausing b's activity alone must also end the match for a.
        bController.pause();
        Host.idle(0);
        assertEquals("onlineDraftMenu", a.currentFragmentString);
        assertFalse(keepsScreenOn(a));
    }

    @Test
    public void aPlayerWhoLeftTheMenuIsNotMatchedLater() {
        twoPlayersOnQuickDraftMenu();
        // a starts waiting, then leaves the menu before b taps, so b must stay unmatched.
        tap(a.findViewById(R.id.quickmatch_iv));
        a.onBackPressed();
        Host.idle(0);
        tap(b.findViewById(R.id.quickmatch_iv));
        assertEquals("menu", a.currentFragmentString);
        assertEquals("onlineDraftMenu", b.currentFragmentString);
        b.onBackPressed(); // the service outlives the test: b leaves its waiting room
        Host.idle(0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // measures text as drawn
    public void wholeMatch() {
        twoPlayersOnQuickDraftMenu();
        String signedIn = a.myName;
        assertNotEquals(signedIn, b.myName);
        // A local draft begun with the names Ann and Bob and four opening choices, then left, must
        // not change a's signed-in name, which the match and the summary still use.
        Host.show(a, "menu");
        tap(a.findViewById(R.id.localdraft_iv));
        Dialog names = ShadowDialog.getLatestDialog();
        ((EditText) names.findViewById(R.id.input_name1)).setText("Ann");
        ((EditText) names.findViewById(R.id.input_name2)).setText("Bob");
        tap(names.findViewById(R.id.playlocaldraft_iv));
        for (int turn = 1; turn <= 4; turn++) DraftTest.choose(0);
        DraftTest.leaveAndComeBack(a, R.id.quickdraft_iv, "onlineDraftMenu");
        quickMatch();
        assertEquals(signedIn, a.myName);
        assertEquals("onlineDraftHolder", a.currentFragmentString);
        assertEquals("onlineDraftHolder", b.currentFragmentString);
        assertEquals(b.myName, a.opponentsName);
        assertEquals(a.myName, b.opponentsName);
        assertTrue(keepsScreenOn(a) && keepsScreenOn(b));

        // a finishes first: all 23 slots are filled, and the timer text naming b must fit its
        // width.
        draftAll(a, false);
        assertEquals("23/23", a.onlineDraftHolder.playersreached_tv.getText().toString());
        assertEquals("WAITING FOR " + b.myName, a.onlineDraftHolder.timer_tv.getText().toString());
        assertTrue(Host.fits(a.onlineDraftHolder.timer_tv));
        // b's own rating still shows 0. Its tab at index 1 shows a's finished draft with a's
        // rating and chemistry.
        assertEquals("0", b.rating_tv.getText().toString());
        tap(((ViewGroup) ((ViewGroup) b.findViewById(R.id.onlinedraft_tablayout)).getChildAt(0)).getChildAt(1));
        assertEquals("" + a.onlineDraft.rating, b.rating_tv.getText().toString());
        assertEquals("" + a.onlineDraft.chemistry, b.chemistry_tv.getText().toString());
        draftAll(b, true);
        assertEquals("onlineDraftSummary", a.currentFragmentString);
        assertEquals("onlineDraftSummary", b.currentFragmentString);
        // Each side's opponent values must match what the other side worked out for itself.
        assertEquals(b.onlineDraftSummaryObject.getRating(), a.onlineDraftSummaryObject2.getRating());
        assertEquals(a.onlineDraftSummaryObject.getChemistry(), b.onlineDraftSummaryObject2.getChemistry());
        // Both activities share one stored record, so one match adds either a win and a loss or
        // two draws. record[0] equals record[2] and the three add up to 2, as in {1, 0, 1} or {0,
        // 2, 0}.
        int[] record = new SharedPrefsQuickDraftRecord().getQuickDraftRecord(a);
        assertEquals(record[0], record[2]);
        assertEquals(2, record[0] + record[1] + record[2]);

        assertEquals(signedIn, ((TextView) a.findViewById(R.id.myPlayerName)).getText().toString());
        // Tapping nationlayout and running 11 seconds of main-thread time must leave 6 packs to
        // open and both winner backgrounds at alpha 255.
        tap(a.findViewById(R.id.nationlayout));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(6, new SharedPrefsMyPacksToOpen().getAllPackIds(a).size());
        for (int id : new int[]{R.id.winnerbg, R.id.winnerbg2}) assertEquals(255, ((ImageView) a.findViewById(id)).getImageAlpha());
        // b's reward dialog is found through the base context of the dialog's context wrapper and
        // confirmed. b's menu must then show the same wins and draws as the shared record.
        for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == b) tap(d.findViewById(R.id.savedraftrewardsbtn));
        }
        tap(b.findViewById(R.id.quickdraft_iv));
        assertEquals("" + record[0], ((TextView) b.findViewById(R.id.winsqd)).getText().toString());
        assertEquals("" + record[1], ((TextView) b.findViewById(R.id.drawsqd)).getText().toString());
    }

    @Test
    public void picksArrivingBeforeTheOpponentsPageAreKept() {
        twoPlayersOnQuickDraftMenu();
        quickMatch();
        // A fresh opponent page whose view does not exist yet is set on a, and b's first pick
        // arrives while lineView is still null. Once the page is shown, its texts must equal b's
        // own draft page, so the early pick was kept.
        OnlineGegnerDraft page = new OnlineGegnerDraft();
        a.onlineGegnerDraft = page;
        tap(listOf(b).getChildAt(0));
        assertNull(page.lineView);
        Host.show(a, "onlineDraftGegner");
        assertEquals(Host.texts(b.onlineDraft.getView()), Host.texts(page.getView()));
    }
}
