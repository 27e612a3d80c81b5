/*
 * Runs the draft mode end to end under Robolectric through MainActivity: paying for a draft,
 * filling all 23 slots, the summary, the four simulated games and their pack rewards, saving,
 * listing and deleting drafts, and ending summary screens with the activity. The static helpers
 * act on the latest MaterialDialog, move the main looper's clock, and find cards by the resource
 * names card1 to card23. Cards 1 to 11 are the starting eleven; 12 to 23 are bench and reserve
 * cards. Most clicks are followed by Host.idle(0) before their effects are checked.
 */
package garrozo.tapsoft.com.packopenerforfut18;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Coins;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Goal;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Squad;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.SmallCardFormation;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.SmallCardSubRes;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.SubsLayout;
import garrozo.tapsoft.com.packopenerforfut18.Draft.Draft;
import garrozo.tapsoft.com.packopenerforfut18.Draft.DraftHelper;
import garrozo.tapsoft.com.packopenerforfut18.Draft.DraftSummary_Object;
import garrozo.tapsoft.com.packopenerforfut18.Draft.Game;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsDrafts;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsMyPacksToOpen;

@RunWith(RobolectricTestRunner.class)
public class DraftTest {

    /**
     * Positions of the 4-3-3 in card order, index 0 being card 1. The fill loop expects card s to
     * offer POS_433[(s - 1) % 11], so cards 12 to 22 repeat the starting order and card 23 is a
     * keeper again.
     */
    static final String[] POS_433 = {"GK", "LB", "CB", "CB", "RB", "CM", "CM", "CM", "LW", "ST", "RW"};

    static MaterialDialog dialog() {
        // Every helper below acts on this dialog, so each call must come after the step that
        // opened it.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    static void choose(int item) {
        // Clicks the item-th laid-out row of the dialog's list; with few rows on screen, a large
        // index would find no child.
        dialog().getRecyclerView().getChildAt(item).performClick();
        Host.idle(0);
    }

    static void positive() {
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Host.idle(0);
    }

    static void later(int seconds) {
        // Advances the main looper's clock by that many seconds and runs the tasks posted to it
        // that fall due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static View card(View root, int slot) {
        // Resolves the id by its resource name, so the card layouts must keep the ids card1 to
        // card23.
        return root.findViewById(root.getResources().getIdentifier("card" + slot, "id", root.getContext().getPackageName()));
    }

    static Player player(View root, int slot) {
        View c = card(root, slot);
        // Cards 1 to 11 wrap a small card that holds the player, while later cards hold it
        // themselves; an empty slot yields null.
        return slot <= 11 ? ((SmallCardFormation) c).getSmallCard().getPlayer() : ((SmallCardSubRes) c).getPlayer();
    }

    static int filled(View root) {
        int n = 0;
        // Counts the occupied slots among all 23.
        for (int slot = 1; slot <= 23; slot++) if (player(root, slot) != null) n++;
        return n;
    }

    static int goals(Game g, boolean mine) {
        int n = 0;
        // mine true counts the goals isForMe marks, false counts the opponent's.
        for (Goal goal : g.getGoals()) if (goal.isForMe() == mine) n++;
        return n;
    }

    /** Goes to the menu with the back key and returns with the menu's button for screen. */
    static void leaveAndComeBack(MainActivity a, int button, String screen) {
        // Both hops are asserted, so a failure shows whether the back key or the menu button went
        // wrong.
        a.onBackPressed();
        Host.idle(0);
        assertEquals("menu", a.currentFragmentString);
        a.findViewById(button).performClick();
        Host.idle(0);
        assertEquals(screen, a.currentFragmentString);
    }

    @Test
    public void draftIsPaidOnceAndRefusedWithoutCoins() {
        MainActivity a = Host.start();
        a.findViewById(R.id.draft_iv).performClick();
        Host.idle(0);
        assertEquals("DRAFT", dialog().getTitleView().getText().toString());
        // A fresh start lacks the coins for a draft, so confirming only shows a toast and stays on
        // the menu.
        positive();
        assertEquals("You don't have enough coins!", ShadowToast.getTextOfLatestToast());
        assertEquals("menu", a.currentFragmentString);

        // 20000 are granted and 5000 remain after paying, so one draft costs 15000.
        a.rewardCoins(20000);
        a.findViewById(R.id.draft_iv).performClick();
        Host.idle(0);
        positive();
        assertEquals("draft", a.currentFragmentString);
        assertEquals(5000, new Coins().getCoins(a));
        // The fourth entry of the formation dialog, then the first of the captain choices, which
        // fills one card.
        choose(3);
        choose(0);

        leaveAndComeBack(a, R.id.draft_iv, "draft");
        // Coming back keeps the coins at 5000 and the one filled card, so the draft is neither
        // charged again nor reset.
        assertEquals(5000, new Coins().getCoins(a));
        assertEquals(1, filled(a.getWindow().getDecorView()));
        assertEquals(1, a.draft_fragment.getPlayersAmount());
    }

    @Test
    public void draftFillsTheSquadThenSummaryGamesAndRewards() {
        MainActivity a = Host.start();
        // No coins are granted here; the draft screen is opened through Host.show, not the menu's
        // draft button.
        Draft d = (Draft) Host.show(a, "draft");
        View root = d.getView();
        // The first dialog offers 25 formations and the one after the pick offers five captains.
        assertEquals(25, dialog().getItems().size());
        choose(0);
        assertEquals(5, dialog().getItems().size());
        String captain = dialog().getItems().get(0).toString();
        choose(0);
        // Captain items hold fields split by two spaces, field 1 the position and field 2 the
        // name. The first index of the position in POS_433 plus one is its card, so a CB captain
        // lands on card 3, the first CB card.
        int slot1 = Arrays.asList(POS_433).indexOf(captain.split("  ")[1]) + 1;
        assertEquals(captain.split("  ")[2], player(root, slot1).getName());
        int[] keeper = new int[2], bench = new int[2];
        card(root, 1).getLocationInWindow(keeper);
        a.findViewById(R.id.subsLayout).getLocationInWindow(bench);
        // The keeper card must have a height and end above the top of the subs layout, so the
        // bench does not cover it.
        assertTrue(card(root, 1).getHeight() > 0 && keeper[1] + card(root, 1).getHeight() <= bench[1]);
        // Save stays hidden while slots are still empty.
        assertEquals(View.INVISIBLE, a.save_iv.getVisibility());

        for (int slot = 1; slot <= 23; slot++) {
            // The captain's card is already filled and is skipped.
            if (player(root, slot) != null) continue;
            card(root, slot).performClick();
            Host.idle(0);
            // Every empty card offers five players, all of that card's position.
            assertEquals(5, dialog().getItems().size());
            for (CharSequence item : dialog().getItems()) {
                assertEquals(POS_433[(slot - 1) % 11], item.toString().split("  ")[1]);
            }
            // slot % 5 varies the pick: card 7 takes the third item and card 5 the first.
            choose(slot % 5);
        }
        ArrayList<Player> all = new ArrayList<>();
        HashSet<Integer> baseIds = new HashSet<>();
        int chem = 0, sum = 0;
        for (int slot = 1; slot <= 23; slot++) {
            all.add(player(root, slot));
            baseIds.add(player(root, slot).getBaseId());
            if (slot <= 11) {
                sum += player(root, slot).getRating();
                // A starting card's chemistry is the text after its first four characters.
                chem += Integer.parseInt(((TextView) card(root, slot).findViewById(R.id.chemistry_smallcard)).getText().toString().substring(4));
            }
        }
        // No base player may appear twice among the 23.
        assertEquals(23, baseIds.size());
        // Team chemistry is the card sum capped at 100; rating is the rounded mean of the eleven,
        // so a sum of 900 gives 81.8, shown as 82.
        assertEquals("" + Math.min(chem, 100), a.chemistry_tv.getText().toString());
        assertEquals("" + Math.round(sum / 11f), a.rating_tv.getText().toString());
        assertEquals(View.VISIBLE, a.save_iv.getVisibility());
        SmallCardSubRes benchCard = (SmallCardSubRes) card(root, 12);
        benchCard.enableSwichAnim(a);
        benchCard.stopSwichAnim();
        // Starting and stopping the switch animation must leave the card image fully opaque.
        assertEquals(255, ((ImageView) benchCard.findViewById(R.id.card_s)).getImageAlpha());

        // save_iv also moves the flow on: from the full draft it opens the summary.
        a.save_iv.performClick();
        Host.idle(0);
        assertEquals("draftSummary", a.currentFragmentString);
        assertEquals(255, a.save_iv.getImageAlpha());
        DraftSummary_Object s = a.draftSummaryData;
        assertEquals(Math.min(chem, 100), s.getChemistry());
        assertEquals(Math.round(sum / 11f), s.getRating());
        // The summary keeps all 23 players in card order, and the first eleven separately.
        assertEquals(all, s.getDraftPlayersSubUndRes());
        assertEquals(all.subList(0, 11), s.getDraftPlayersOhneRes());
        ArrayList<String> clubs = new ArrayList<>();
        int forwards = 0, forwardSum = 0;
        for (Player p : all) {
            clubs.add(p.getClub());
            if (Arrays.asList("ST", "CF", "LF", "RF").contains(p.getPosition())) {
                forwards++;
                forwardSum += p.getRating();
            }
        }
        // The expected figure is the largest number of the 23 players who share one club.
        int maxClub = 0;
        for (String c : clubs) maxClub = Math.max(maxClub, Collections.frequency(clubs, c));
        assertEquals(maxClub, s.getMaxClubsAmount());
        // Integer division: forwards rated 85 and 86 give an average of 85.
        assertEquals(forwardSum / forwards, s.getAverageForward());

        // Ten seconds pass before the next tap, letting the summary's timed steps finish.
        later(10);
        a.save_iv.performClick();
        Host.idle(0);
        assertEquals("playDraftOverview", a.currentFragmentString);
        assertEquals(255, a.save_iv.getImageAlpha());
        ArrayList<Game> games = a.the4Games;
        int wins = 0;
        for (int i = 0; i < 4; i++) {
            // None of the four games is a draw.
            assertNotEquals(goals(games.get(i), true), goals(games.get(i), false));
            // Home alternates: games 1 and 3 are at home, games 2 and 4 away.
            assertEquals(i % 2 == 0, games.get(i).isMeHome());
        }
        while (wins < 4 && goals(games.get(wins), true) > goals(games.get(wins), false)) wins++;
        int played = 0;
        do {
            later(2);
            a.save_iv.performClick();
            Host.idle(0);
            assertEquals("playDraftGame", a.currentFragmentString);
            later(16);
            a.findViewById(R.id.finishgame).performClick();
            Host.idle(0);
            played++;
        } while (a.gameCount != 0);
        // Games played are the wins plus the losing game, at most four: two wins and then a loss
        // make three.
        assertEquals(Math.min(wins + 1, 4), played);

        later(2);
        // Row wins of this table lists the three pack ids granted; two wins give packs 3, 3 and 5.
        int[][] packsForWins = {{1, 1, 1}, {1, 3, 3}, {3, 3, 5}, {5, 5, 7}, {9, 9, 11}};
        assertEquals(Arrays.asList(packsForWins[wins][0], packsForWins[wins][1], packsForWins[wins][2]),
                new SharedPrefsMyPacksToOpen().getAllPackIds(a));
        // Closing the reward dialog returns to the menu, requires payment for the next draft and
        // replaces the draft fragment with an empty one.
        ShadowDialog.getLatestDialog().findViewById(R.id.savedraftrewardsbtn).performClick();
        Host.idle(0);
        assertEquals("menu", a.currentFragmentString);
        assertTrue(a.payForDraft);
        assertNotSame(d, a.draft_fragment);
        assertEquals(0, a.draft_fragment.getPlayersAmount());
    }

    static void saveAs(View saveImage, String name) {
        // Opens the name dialog, types name and confirms, then waits with a longer Host.idle than
        // after plain clicks so the save can complete.
        saveImage.performClick();
        Host.idle(0);
        dialog().getInputEditText().setText(name);
        positive();
        Host.idle(1000);
    }

    static ArrayList<String> draftNames() {
        ArrayList<String> names = new ArrayList<>();
        // Names in DRAFTS order, the order the pick list shows and deletion indexes.
        for (Squad s : ALLESPIELER.DRAFTS) names.add(s.getSquadName());
        return names;
    }

    @Test
    public void savedDraftsKeepTheirOrderAndAreShownAndDeleted() {
        MainActivity a = Host.start();
        Draft d = (Draft) Host.show(a, "draft");
        // First formation, then first captain: one filled card.
        choose(0);
        choose(0);
        ((SubsLayout) a.findViewById(R.id.subsLayout)).swipeDown();
        // The swipe shows the save-draft control the steps below click.
        Host.idle(0);
        View save = a.findViewById(R.id.swipe_savedraft_layout);
        // An empty name is refused with a toast and stores nothing; DRAFTS being empty also shows
        // no drafts existed before.
        saveAs(save, "");
        assertEquals("THE DRAFT NAME IS EMPTY", ShadowToast.getTextOfLatestToast());
        assertTrue(ALLESPIELER.DRAFTS.isEmpty());
        List<Player> loaded = ALLESPIELER.ALLESPIELER;
        saveAs(save, "Alpha");
        // == checks that the same list object is still loaded, not just equal contents.
        assertTrue(loaded == ALLESPIELER.ALLESPIELER);
        // Read now and compared when Alpha is opened again.
        int alphaRating = d.rating, alphaChem = d.chemistry;
        // Fills a second card, card 1 unless the captain took it, then card 2.
        card(d.getView(), player(d.getView(), 1) == null ? 1 : 2).performClick();
        Host.idle(0);
        choose(0);
        saveAs(save, "Beta");
        saveAs(save, "Gamma");
        // Saved names keep the order in which they were saved.
        assertEquals(Arrays.asList("Alpha", "Beta", "Gamma"), draftNames());
        Squad beta = ALLESPIELER.DRAFTS.get(1);
        assertEquals("4-3-3", beta.getFormation());
        assertEquals(23, beta.getPlayers().size());
        // All 23 slots are stored, empty ones as null, so only two are filled.
        assertEquals(2, 23 - Collections.frequency(beta.getPlayers(), null));

        Host.show(a, "menu");
        // The menu button opens the pick list, which must show the names in the same order.
        a.findViewById(R.id.savedDrafts_iv).performClick();
        Host.idle(0);
        assertEquals("savedDraftsPick", a.currentFragmentString);
        RecyclerView list = a.findViewById(R.id.recyclerview);
        String texts = Host.texts(list);
        assertTrue(texts.indexOf("Alpha") < texts.indexOf("Beta") && texts.indexOf("Beta") < texts.indexOf("Gamma"));
        // The first row opens Alpha, whose chemistry and rating match the values read when it was
        // saved.
        list.getChildAt(0).performClick();
        Host.idle(0);
        assertEquals("savedDraft", a.currentFragmentString);
        assertEquals("" + alphaChem, a.chemistry_tv.getText().toString());
        assertEquals("" + alphaRating, a.rating_tv.getText().toString());

        // On a saved draft, save_iv deletes it after confirmation; the screen returns to the pick
        // list and Alpha leaves both DRAFTS and the rows.
        a.save_iv.performClick();
        Host.idle(0);
        positive();
        Host.idle(1000);
        assertEquals("savedDraftsPick", a.currentFragmentString);
        assertEquals(Arrays.asList("Beta", "Gamma"), draftNames());
        assertFalse(Host.texts(a.findViewById(R.id.recyclerview)).contains("Alpha"));
    }

    static ArrayList<Player> squad23() {
        // A new list each call, so changes one caller makes do not reach the next copy.
        return new ArrayList<>(ALLESPIELER.ALLESPIELER.subList(0, 23));
    }

    @Test
    public void winningAllFourGamesEndsTheDraftWithoutANextGame() {
        MainActivity a = Host.start();
        // The summary is built directly from two copies of the first 23 players and the values 80
        // and 80, skipping the draft screens.
        a.draftSummaryData = new DraftHelper().getDraftSummaryObject(squad23(), squad23(), 80, 80, a);
        Host.show(a, "playDraftOverview");
        for (Game g : a.the4Games) {
            // Each game's goals are replaced by one goal marked for me, scored by the eleventh
            // player, so every game is a 1-0 win.
            g.getGoals().clear();
            g.getGoals().add(new Goal(true, squad23().get(10), 45, 0));
        }
        // The same four steps as a played round: wait, open the game, wait, finish.
        for (int game = 1; game <= 4; game++) {
            later(2);
            a.save_iv.performClick();
            Host.idle(0);
            later(16);
            a.findViewById(R.id.finishgame).performClick();
            Host.idle(0);
        }
        later(2);
        // After a fourth win there is no next game, so save_iv is hidden.
        assertEquals(View.INVISIBLE, a.save_iv.getVisibility());
        // Four wins earn the last row of rewards: 9, 9 and 11.
        assertEquals(Arrays.asList(9, 9, 11), new SharedPrefsMyPacksToOpen().getAllPackIds(a));
    }

    // The system may end the activity during a summary's reveal; the steps still waiting end with it.
    @Test
    public void summariesEndTheirRevealWithTheActivity() {
        for (String screen : new String[]{"draftSummary", "localDraftSummary", "onlineDraftSummary"}) {
            MainActivity a = Host.start();
            // One object fills all three summary fields, so each screen finds data whichever field
            // it reads.
            a.draftSummaryData = a.onlineDraftSummaryObject = a.onlineDraftSummaryObject2 =
                    new DraftHelper().getDraftSummaryObject(squad23(), squad23(), 80, 80, a);
            a.changeFragment(screen);
            // Runs the transaction now, so the summary is on screen before the activity ends.
            a.getSupportFragmentManager().executePendingTransactions();  // shown, its reveal just begun
            // Pauses, stops and destroys the activity while the summary's steps are still posted.
            Host.controller.pause().stop().destroy();
            // Runs 17 seconds of pending tasks after destruction; the test passes only if none of
            // them throws.
            later(17);
        }
    }

    @Test
    public void savedFiveTwoOneTwoDraftLinksTheLeftBackToTheCentreBack() {
        MainActivity a = Host.start();
        // The squad is stored directly with the 5-2-1-2 formation, then opened as the first row of
        // the menu's saved-drafts list.
        new SharedPrefsDrafts(a).addSquadToSquads(new Squad(squad23(), "5-2-1-2", "Five", 80, 80));
        a.findViewById(R.id.savedDrafts_iv).performClick();
        Host.idle(0);
        ((RecyclerView) a.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        Host.idle(0);
        assertEquals("savedDraft", a.currentFragmentString);
        // the 19 pairs of the 5-2-1-2 table: card 2 links to cards 3 and 7, never to itself
        assertEquals(19, ((ViewGroup) a.findViewById(R.id.viewLines)).getChildCount());
    }
}
