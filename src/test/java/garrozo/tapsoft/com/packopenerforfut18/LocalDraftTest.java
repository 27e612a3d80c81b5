/*
 * Robolectric tests of the two-player local draft on one device, driven by taps and the pick
 * helpers shared from DraftTest. The long test has two named players alternate 48 choices across
 * the pager's two pages. It leaves and returns mid-draft and at the end, saves both squads and
 * checks the summary's winner mark. The short test feeds prebuilt summary objects to the activity
 * to check the mark alone.
 */
package garrozo.tapsoft.com.packopenerforfut18;

import static garrozo.tapsoft.com.packopenerforfut18.DraftTest.card;
import static garrozo.tapsoft.com.packopenerforfut18.DraftTest.choose;
import static garrozo.tapsoft.com.packopenerforfut18.DraftTest.filled;
import static garrozo.tapsoft.com.packopenerforfut18.DraftTest.later;
import static garrozo.tapsoft.com.packopenerforfut18.DraftTest.leaveAndComeBack;
import static garrozo.tapsoft.com.packopenerforfut18.DraftTest.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.Draft.DraftHelper;
import garrozo.tapsoft.com.packopenerforfut18.Draft.DraftSummary_Object;
import garrozo.tapsoft.com.packopenerforfut18.LocalDraft1v1.LocalDraft;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LocalDraftTest {

    /**
     * Taps the first slot from 1 to 22 for which player finds no one. If all of them are taken, it
     * taps slot 23 without checking it. It then runs the main thread's queue so a dialog the tap
     * opens is showing.
     */
    static void tapFirstEmptySlot(LocalDraft page) {
        int slot = 1;
        while (slot < 23 && player(page.getView(), slot) != null) slot++;
        card(page.getView(), slot).performClick();
        Host.idle(0);
    }

    /**
     * The score the summary compares: chemistry plus rating, so 90 and 75 give 165.
     */
    static int sum(DraftSummary_Object s) {
        return s.getChemistry() + s.getRating();
    }

    static boolean marked(MainActivity a, int id) {
        return ((ImageView) a.findViewById(id)).getDrawable() != null;
    }

    @Test
    public void twoPlayersDraftInTurnsAndTheBetterTeamWins() {
        MainActivity a = Host.start();
        a.findViewById(R.id.localdraft_iv).performClick();
        Host.idle(0);
        // Tapping play before any name is entered must be refused with a toast.
        Dialog names = ShadowDialog.getLatestDialog();
        names.findViewById(R.id.playlocaldraft_iv).performClick();
        assertEquals("Name is empty", ShadowToast.getTextOfLatestToast());
        ((EditText) names.findViewById(R.id.input_name1)).setText("Ann");
        ((EditText) names.findViewById(R.id.input_name2)).setText("Bob");
        names.findViewById(R.id.playlocaldraft_iv).performClick();
        Host.idle(0);
        assertEquals("localDraftHolder", a.currentFragmentString);

        for (int round = 1; round <= 48; round++) {
            // Odd rounds are page 0 (Ann) and even rounds page 1 (Bob): round 1 gives (1 + 1) % 2
            // = 0 and round 2 gives 1, so 48 rounds are 24 choices each.
            int page = (round + 1) % 2;
            ViewPager pager = a.findViewById(R.id.nonswipeableviewpager);
            assertEquals(page, pager.getCurrentItem());
            assertEquals(page == 0 ? "Ann" : "Bob", ((TextView) a.findViewById(R.id.timer_tv)).getText().toString());
            LocalDraft mine = page == 0 ? a.localDraft : a.localDraftGegner;
            LocalDraft waiting = page == 0 ? a.localDraftGegner : a.localDraft;
            // From round 5 a choice starts with a tap on an empty slot of one's own page. The same
            // tap on the waiting side's page must open no dialog, which the unchanged latest
            // dialog shows.
            if (round > 4) {
                Dialog before = ShadowDialog.getLatestDialog();
                tapFirstEmptySlot(waiting);
                assertSame(before, ShadowDialog.getLatestDialog());
                tapFirstEmptySlot(mine);
            }
            choose(round % 5);
            // Rounds 1 and 2 add no player and later rounds add one each, so from round 3 the
            // count is (round + 1 - page) / 2 - 1. Round 7 on page 0 gives 8 / 2 - 1 = 3, and
            // round 48 on page 1 gives 23.
            assertEquals(round > 2 ? (round + 1 - page) / 2 - 1 : 0, mine.getPlayersAmount());
            // Leaving and returning after Bob's pick in round 20 and Ann's in round 21 must
            // restore both pages, with Ann at 9 then 10 and Bob at 9. The bar must show the side
            // whose turn comes next.
            if (round == 20 || round == 21) {
                leaveAndComeBack(a, R.id.localdraft_iv, "localDraftHolder");
                assertEquals(round - 11, filled(a.localDraft.getView()));
                assertEquals(9, filled(a.localDraftGegner.getView()));
                assertEquals(View.VISIBLE, a.chemRatLayout.getVisibility());
                assertEquals(waiting.chemistry + " " + waiting.rating, a.chemistry_tv.getText() + " " + a.rating_tv.getText());
            }
        }
        // Once both squads are full, save_iv saves Ann's page first and turns the pager to Bob's;
        // saving that one too opens the summary.
        assertEquals("ROUND 23/23", ((TextView) a.findViewById(R.id.players_reached)).getText().toString());
        assertEquals(23, a.localDraftGegner.getPlayersAmount());
        leaveAndComeBack(a, R.id.localdraft_iv, "localDraftHolder");
        assertEquals(View.VISIBLE, a.save_iv.getVisibility());
        assertEquals("" + a.localDraft.rating, a.rating_tv.getText().toString());
        a.save_iv.performClick();
        Host.idle(0);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.nonswipeableviewpager)).getCurrentItem());
        assertEquals("" + a.localDraftGegner.rating, a.rating_tv.getText().toString());
        leaveAndComeBack(a, R.id.localdraft_iv, "localDraftHolder");
        assertEquals(View.VISIBLE, a.save_iv.getVisibility());
        a.save_iv.performClick();
        Host.idle(0);
        assertEquals("localDraftSummary", a.currentFragmentString);
        DraftSummary_Object s1 = a.onlineDraftSummaryObject, s2 = a.onlineDraftSummaryObject2;
        assertEquals(a.localDraft.chemistry, s1.getChemistry());
        assertEquals(a.localDraft.rating, s1.getRating());
        assertEquals(a.localDraftGegner.chemistry + a.localDraftGegner.rating, sum(s2));
        assertEquals(23, s2.getDraftPlayersSubUndRes().size());
        // Only the side with the higher chemistry plus rating gets a winner mark.
        assertEquals(sum(s1) > sum(s2), marked(a, R.id.winnerbg));
        assertEquals(sum(s2) > sum(s1), marked(a, R.id.winnerbg2));

        // After later(11), save_iv leads back to the menu, which then no longer counts a local
        // draft as running.
        later(11);
        a.save_iv.performClick();
        Host.idle(0);
        assertEquals("menu", a.currentFragmentString);
        assertFalse(a.menu_fragment1_multiplayer.localDraftRunning);
    }

    @Test
    public void theHigherChemistryPlusRatingWinsAndEqualSumsMarkNoOne() {
        MainActivity a = Host.start();
        ArrayList<Player> players = new ArrayList<>(ALLESPIELER.ALLESPIELER.subList(0, 23));
        // Each row holds side one's chemistry and rating, then side two's. 165 beats 160, 150
        // loses to 160, and 160 ties 160, so neither mark is set.
        int[][] cases = {{90, 75, 80, 80}, {70, 80, 80, 80}, {80, 80, 85, 75}};
        for (int[] c : cases) {
            a.onlineDraftSummaryObject = new DraftHelper().getDraftSummaryObject(players, players, c[0], c[1], a);
            a.onlineDraftSummaryObject2 = new DraftHelper().getDraftSummaryObject(players, players, c[2], c[3], a);
            // Showing the menu first makes the summary screen be built again from the new objects.
            Host.show(a, "menu");
            Host.show(a, "localDraftSummary");
            assertEquals(c[0] + c[1] > c[2] + c[3], marked(a, R.id.winnerbg));
            assertEquals(c[2] + c[3] > c[0] + c[1], marked(a, R.id.winnerbg2));
        }
    }
}
