/*
 * Tests the squad builder through MainActivity under Robolectric. It covers picking a formation,
 * narrowing the player filter for an empty slot, marking, swapping, moving, replacing and removing
 * players, link colours, chemistry, rating and stars of a known squad, and saving and deleting
 * squads. own stores cards the way an opened pack does and restarts, so the lists see them; player
 * looks cards up in ALLESPIELER. field reads private fields by reflection, which linkColour and
 * stars use to read a Link's colour and the rating bar. linkPointsAndCardChemistry calls
 * GetRatingAndChemistry directly on SmallCardFormation views joined by Link objects built in chem,
 * which keeps its links in the static field for the assertions to read.
 */
package garrozo.tapsoft.com.packopenerforfut18;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ReadAndSaveJSON;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.Classes.SmallCardFormationAndLink;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Squad;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.Link;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.SmallCardFormation;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsCards;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsSquadBuilder;
import garrozo.tapsoft.com.packopenerforfut18.Sonstiges.GetRatingAndChemistry;

@RunWith(RobolectricTestRunner.class)
public class SquadBuilderTest {

    /**
     * The three link colours besides Color.RED that the assertions compare against.
     */
    static final int ORANGE = Color.parseColor("#d29e16"), GREEN = Color.parseColor("#05c209"), HYPER = Color.GREEN;
    /** A 5-2-1-2 squad: GK, LWB, CB, CB, CB, RWB, CM, CAM, CM, ST, ST. */
    static final int[] SQUAD_5212 = {20121, 20630, 21514, 20692, 22426, 22863, 23052, 21036, 20271, 21363, 20220};

    /** Stores the cards as an opened pack does, then restarts so that the lists load them. */
    static MainActivity own(Integer... ids) {
        // Host.start supplies a context to store the cards with; the second start lets the lists
        // load them.
        SharedPrefsCards cards = new SharedPrefsCards(Host.start());
        cards.cardIdsundCardsAuslesen();
        cards.addPackToCards(new ArrayList<>(Arrays.asList(ids)));
        return Host.start();
    }

    static Player player(int id) {
        // A linear search that throws AssertionError for an unknown id, so a wrong id fails loudly
        // instead of giving null.
        for (Player p : ALLESPIELER.ALLESPIELER) if (p.getId() == id) return p;
        throw new AssertionError(id);
    }

    static void tap(MainActivity a, int id) {
        a.findViewById(id).performClick();
        Host.idle(0);
    }

    /** Scrolls down the list until a row shows text on a line of its own, and taps it. */
    static void tapRow(RecyclerView rv, String text) {
        while (true) {
            for (int i = 0; i < rv.getChildCount(); i++) {
                // Host.texts ends each text with a newline, as the card texts asserted below show,
                // so prefixing one and wrapping the target matches a whole line; e.g. "ST" will
                // not match a line reading "CST".
                if (("\n" + Host.texts(rv.getChildAt(i))).contains("\n" + text + "\n")) {
                    rv.getChildAt(i).performClick();
                    Host.idle(0);
                    return;
                }
            }
            // Scrolls half a screen at a time until the list can go no further down, then fails
            // with the texts last shown.
            if (!rv.canScrollVertically(1)) break;
            rv.scrollBy(0, rv.getHeight() / 2);
        }
        throw new AssertionError(text + " not in " + Host.texts(rv));
    }

    static void assertShows(MainActivity a, String... names) {
        RecyclerView rv = a.findViewById(R.id.filteredplayers_rv);
        assertEquals("filterPlayers", a.currentFragmentString);
        // Compares against the child count, so only the rows laid out are counted; the message
        // shows what was on screen.
        assertEquals(Host.texts(rv), names.length, rv.getChildCount());
        for (String name : names) assertTrue(name, Host.texts(rv).contains(name));
    }

    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static int linkColour(MainActivity a, int card1, int card2) throws Exception {
        ViewGroup lines = a.findViewById(R.id.viewLines);
        for (int i = 0; i < lines.getChildCount(); i++) {
            // Finds the Link drawn between the two cards and reads its private color field.
            if (((Link) lines.getChildAt(i)).connects(card1, card2)) return (int) field(lines.getChildAt(i), "color");
        }
        throw new AssertionError(card1 + "-" + card2);
    }

    static String cardTexts(MainActivity a, int cardId) {
        return Host.texts(a.findViewById(cardId));
    }

    static float stars(MainActivity a) throws Exception {
        return (float) field(a.ratingBar, "rating");
    }

    static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void formationTileSetsTheFormationAndTheBuilderShowsIt() {
        MainActivity a = Host.start();
        tap(a, R.id.squadbuilder_iv);
        tap(a, R.id.formation_holder);
        assertEquals("pickSquad", a.currentFragmentString);
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // The formation picker lists 25 formations.
        assertEquals(25, rv.getAdapter().getItemCount());

        tapRow(rv, "5-2-1-2");
        assertEquals("5-2-1-2", a.currentFormation);
        assertEquals("squadBuilder", a.currentFragmentString);
        assertEquals("5-2-1-2", ((TextView) a.findViewById(R.id.formtion_tv)).getText().toString());
        // An empty slot shows only its position and CH: 0.
        assertEquals("LWB\nCH: 0\n", cardTexts(a, R.id.card2));
        assertEquals("CAM\nCH: 0\n", cardTexts(a, R.id.card8));
    }

    @Test
    public void emptySlotOpensTheFilterAndEachPickerNarrowsIt() {
        MainActivity a = own(22710, 20121, 21363, 22905, 20658, 22364, 20220, 20359);
        tap(a, R.id.squadbuilder_iv);
        tap(a, R.id.card10);
        // The five owned players that fit slot 10 are listed before any picker is used.
        assertShows(a, "A. Ulmström", "G. Ulmens", "C. Neskado", "N. Luskani", "C. Zoltesson");

        tap(a, R.id.filter_nation);
        RecyclerView nations = a.findViewById(R.id.recyclerview);
        // Each nation row spans the list's full inner width, its width less its horizontal
        // padding.
        assertEquals(nations.getWidth() - nations.getPaddingLeft() - nations.getPaddingRight(), nations.getChildAt(0).getWidth());
        tapRow((RecyclerView) a.findViewById(R.id.recyclerview), "Italy");
        assertShows(a, "A. Ulmström", "G. Ulmens", "N. Luskani");
        tap(a, R.id.filter_league);
        tapRow((RecyclerView) a.findViewById(R.id.recyclerview), "Serie A TIM");
        assertShows(a, "A. Ulmström", "G. Ulmens");
        // Tapping a filter that is already set clears it instead of opening its picker, bringing
        // C. Neskado back.
        tap(a, R.id.filter_nation);
        assertShows(a, "A. Ulmström", "G. Ulmens", "C. Neskado");

        tap(a, R.id.filter_club);
        assertEquals("PICK CLUB", a.toolbar_title_tv.getText().toString());
        tapRow((RecyclerView) a.findViewById(R.id.recyclerview), "Roma");
        assertShows(a, "A. Ulmström", "G. Ulmens");
        // The slot's own position filters the list from the start; this first tap clears it and
        // brings in F. Luskek, and the next tap opens the position picker.
        tap(a, R.id.filter_position);
        assertShows(a, "A. Ulmström", "G. Ulmens", "F. Luskek");
        tap(a, R.id.filter_position);
        tapRow((RecyclerView) a.findViewById(R.id.recyclerview), "LW");
        assertShows(a, "F. Luskek");

        tap(a, R.id.filter_name);
        ((SearchView) a.findViewById(R.id.searchplayersv)).setQuery("ulm", false);
        Host.idle(0);
        // Picking a search result narrows the list to that one player.
        tapRow((RecyclerView) a.findViewById(R.id.searchPlayerRv), "G. Ulmens");
        assertShows(a, "G. Ulmens");

        tapRow((RecyclerView) a.findViewById(R.id.filteredplayers_rv), "G. Ulmens");
        assertEquals("squadBuilder", a.currentFragmentString);
        // Index 9 of squadList is the slot shown as card10.
        assertEquals(22905, a.squadList.get(9).getId());
        assertTrue(cardTexts(a, R.id.card10).contains("G. Ulmens"));
    }

    @Test
    public void markedPlayerSwapsMovesIsReplacedAndRemoved() {
        MainActivity a = own(21363, 22905, 20220);
        a.resetSquadList();
        a.squadList.set(9, player(21363));
        a.squadList.set(10, player(22905));
        tap(a, R.id.squadbuilder_iv);

        // Tapping a filled card marks it and shows the exchange button.
        tap(a, R.id.card10);
        assertEquals(View.VISIBLE, a.findViewById(R.id.exchangePlayer).getVisibility());
        // Tapping a second filled card swaps the two players and clears the mark, so the delete
        // button hides again.
        tap(a, R.id.card11);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.deletePlayer).getVisibility());
        assertEquals(22905, a.squadList.get(9).getId());
        assertEquals(21363, a.squadList.get(10).getId());

        // Moving a marked player to an empty slot leaves the slot it came from null.
        tap(a, R.id.card10);
        tap(a, R.id.card9);
        assertEquals(22905, a.squadList.get(8).getId());
        assertNull(a.squadList.get(9));

        tap(a, R.id.card11);
        // With card 11 marked, exchange opens the filter, which lists only C. Zoltesson here.
        tap(a, R.id.exchangePlayer);
        assertShows(a, "C. Zoltesson");
        tapRow((RecyclerView) a.findViewById(R.id.filteredplayers_rv), "C. Zoltesson");
        assertEquals(20220, a.squadList.get(10).getId());
        assertTrue(cardTexts(a, R.id.card11).contains("C. Zoltesson"));

        tap(a, R.id.card9);
        // Delete empties the marked slot, and the card falls back to its position line and CH: 0.
        tap(a, R.id.deletePlayer);
        assertNull(a.squadList.get(8));
        assertFalse(cardTexts(a, R.id.card9).contains("G. Ulmens"));
        assertEquals("CH: 0", cardTexts(a, R.id.card9).split("\n")[1]);

        // The mark on card 11 does not survive a formation change, so tapping the empty card 9
        // afterwards opens the filter.
        tap(a, R.id.card11);
        tap(a, R.id.formation_holder);
        tapRow((RecyclerView) a.findViewById(R.id.recyclerview), "5-2-1-2");
        tap(a, R.id.card9);
        assertEquals("filterPlayers", a.currentFragmentString);
    }

    @Test
    public void linksChemistryAndRatingOfAKnownSquad() throws Exception {
        MainActivity a = Host.start();
        a.currentFormation = "5-2-1-2";
        a.resetSquadList();
        for (int i = 0; i < 11; i++) a.squadList.set(i, player(SQUAD_5212[i]));
        tap(a, R.id.squadbuilder_iv);

        // Expected chemistry for each of the eleven cards, in card order.
        int[] chem = {10, 4, 10, 10, 4, 4, 10, 10, 10, 10, 4};
        int[] cards = {R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.card6, R.id.card7,
                R.id.card8, R.id.card9, R.id.card10, R.id.card11};
        for (int i = 0; i < 11; i++) assertTrue(cardTexts(a, cards[i]), cardTexts(a, cards[i]).contains("CH: " + chem[i] + "\n"));
        // Card 2 links to cards 3 and 7 only, never to itself.
        assertEquals(19, ((ViewGroup) a.findViewById(R.id.viewLines)).getChildCount());
        assertEquals(Color.RED, linkColour(a, 2, 3));
        assertEquals(GREEN, linkColour(a, 1, 3));
        assertEquals(HYPER, linkColour(a, 7, 8));
        assertEquals(GREEN, linkColour(a, 7, 10));
        assertEquals(HYPER, ((SmallCardFormation) a.findViewById(R.id.card2)).getPositionTv().getCurrentTextColor());
        // Chemistry 86, rating 83 and five stars are the totals for this full squad.
        assertEquals("86", a.chemistry_tv.getText().toString());
        assertEquals("83", a.rating_tv.getText().toString());
        assertEquals(5f, stars(a), 0);

        tap(a, R.id.card10);
        // Removing the striker in slot 10 turns the 7-10 link red and drops chemistry from 86 to
        // 76 and the rating from 83 to 82, while the stars stay at five.
        tap(a, R.id.deletePlayer);
        assertEquals(Color.RED, linkColour(a, 7, 10));
        assertEquals("76", a.chemistry_tv.getText().toString());
        assertEquals("82", a.rating_tv.getText().toString());
        assertEquals(5f, stars(a), 0);
    }

    @Test
    public void saveAsksForANameAndRefusesAnEmptySquadOrName() {
        MainActivity a = Host.start();
        SharedPrefsSquadBuilder stored = new SharedPrefsSquadBuilder(a);
        tap(a, R.id.squadbuilder_iv);
        tap(a, R.id.save_iv);
        // Saving with no player at all is refused before any name dialog appears.
        assertEquals("YOUR SQUAD IS EMPTY", ShadowToast.getTextOfLatestToast());

        // The player set in slot 9 stays there through the formation change and is stored at the
        // same index.
        a.squadList.set(9, player(21363));
        tap(a, R.id.formation_holder);
        tapRow((RecyclerView) a.findViewById(R.id.recyclerview), "3-4-1-2");
        tap(a, R.id.save_iv);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming with no name is refused, and nothing is stored.
        assertEquals("THE SQUAD NAME IS EMPTY", ShadowToast.getTextOfLatestToast());
        stored.alleSquadsAuslesen();
        assertEquals(0, stored.getAllSquadList().size());

        tap(a, R.id.save_iv);
        dialog().getInputEditText().setText("My XI");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Host.idle(500);
        assertEquals("Squad saved", ShadowToast.getTextOfLatestToast());
        stored.alleSquadsAuslesen();
        Squad saved = stored.getAllSquadList().get(0);
        assertEquals("My XI", saved.getSquadName());
        assertEquals("3-4-1-2", saved.getFormation());
        // 84 / 6f is 14.0, so the stored rating must be 14.
        assertEquals(Math.round(84 / 6f), saved.getRating());
        assertEquals(21363, saved.getPlayers().get(9).getId());
        assertNull(saved.getPlayers().get(0));
    }

    @Test
    public void savedSquadsListInSaveOrderShowOneAndDeleteIt() throws Exception {
        MainActivity a = Host.start();
        for (String name : new String[]{"First", "Second", "Third"}) {
            ArrayList<Player> players = new ArrayList<>();
            // Only "Second" is filled from SQUAD_5212; the other two hold just the goalkeeper set
            // below, with a stored rating of 13 against Second's 83.
            for (int id : SQUAD_5212) players.add(name.equals("Second") ? player(id) : null);
            players.set(0, player(20121));
            new SharedPrefsSquadBuilder(a).addSquadToSquads(new Squad(players, "5-2-1-2", name, name.equals("Second") ? 83 : 13, 0));
        }
        // The restart makes the saved squads list load what was just stored.
        a = Host.start();
        ((LinearLayout) a.smartTabLayout.getChildAt(0)).getChildAt(2).performClick();
        // The menu's third tab holds the saved squads button.
        Host.idle(0);
        tap(a, R.id.savedSquads_iv);
        assertEquals("savedSquadsPick", a.currentFragmentString);
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        String list = Host.texts(rv);
        // Squads are listed in the order they were saved.
        assertTrue(list, list.indexOf("First") < list.indexOf("Second") && list.indexOf("Second") < list.indexOf("Third"));

        tapRow(rv, "Second");
        // The saved squad draws its links and chemistry on a thread of its own.
        for (int i = 0; i < 50 && !"86".contentEquals(a.chemistry_tv.getText()); i++) Host.idle(100);
        assertEquals("savedSquad", a.currentFragmentString);
        // The opened squad is the second stored, index 1.
        assertEquals(1, a.currentSquadIndex);
        assertEquals(19, ((ViewGroup) a.findViewById(R.id.viewLines)).getChildCount());
        assertEquals(HYPER, linkColour(a, 7, 8));
        assertTrue(cardTexts(a, R.id.card2).contains("CH: 4\n"));
        assertEquals("86", a.chemistry_tv.getText().toString());
        assertEquals("83", a.rating_tv.getText().toString());

        // On a saved squad the save button removes it after confirmation and returns to the list.
        tap(a, R.id.save_iv);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Host.idle(500);
        assertEquals("Squad removed", ShadowToast.getTextOfLatestToast());
        assertEquals("savedSquadsPick", a.currentFragmentString);
        list = Host.texts(a.findViewById(R.id.recyclerview));
        assertTrue(list, list.contains("First") && !list.contains("Second") && list.contains("Third"));
        SharedPrefsSquadBuilder stored = new SharedPrefsSquadBuilder(a);
        stored.alleSquadsAuslesen();
        // Only "Second" is gone, and the remaining two keep their order in storage.
        assertEquals(2, stored.getAllSquadList().size());
        assertEquals("First", stored.getAllSquadList().get(0).getSquadName());
        assertEquals("Third", stored.getAllSquadList().get(1).getSquadName());
    }

    @Test
    public void linkPointsAndCardChemistry() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        ALLESPIELER.ALLESPIELER = new ReadAndSaveJSON().returnAllPlayers(ctx);
        GetRatingAndChemistry rules = new GetRatingAndChemistry(ctx);
        // none is a card with no player, standing for an empty slot.
        SmallCardFormation striker = card(ctx, 21363), none = card(ctx, 0);
        // Partner, the colour of its link, and the striker's chemistry in a CF slot (fit 3) linked to
        // the partner and to an empty slot: 3.5 points give 10, 2 give 9, 1 give 6, 0 give 3.
        int[][] cases = {
                {22905, HYPER, 10},   // same club and nation
                {22296, GREEN, 9},    // same club
                {20121, GREEN, 9},    // same league and nation
                {20658, ORANGE, 6},   // same league
                {22364, ORANGE, 6},   // same nation
                {20220, Color.RED, 3},
                {23243, ORANGE, 6},   // icon, nothing shared
                {23290, GREEN, 9},    // icon, same nation
                {0, Color.RED, 3}};   // empty slot
        // Each case links the striker to one partner and to an empty card, in that order.
        for (int[] c : cases) {
            SmallCardFormation partner = card(ctx, c[0]);
            assertEquals(c[0] + " chemistry", c[2], chem(rules, "CF", striker, partner, none));
            // chem adds links in the order the cards are given, so index 0 is the link to the
            // partner.
            assertEquals(c[0] + " colour", c[1], (int) field(links.get(0).getLinksDesSpielers(), "color"));
            // getCardChem also writes the result onto the card's own text.
            assertTrue(Host.texts(striker).contains("CH: " + c[2] + "\n"));
        }

        // Position fit 1 (ST in a GK slot), 2 (LF in an ST slot), 3 (ST as CF) and 4 against the
        // average link points 0, 0.5, 1 and 1.75.
        SmallCardFormation strong = card(ctx, 22905), weak = card(ctx, 22364);
        assertEquals(1, chem(rules, "GK", striker, none));
        assertEquals(2, chem(rules, "GK", striker, weak, none));
        assertEquals(3, chem(rules, "GK", striker, strong, none));
        assertEquals(2, chem(rules, "ST", card(ctx, 22316), none));
        assertEquals(6, chem(rules, "ST", card(ctx, 22316), card(ctx, 22473), none));
        assertEquals(6, chem(rules, "CF", striker, weak, none));
        assertEquals(9, chem(rules, "CF", striker, weak));
        assertEquals(4, chem(rules, "ST", striker, none));
        assertEquals(7, chem(rules, "ST", striker, weak, none));
        assertEquals(10, chem(rules, "ST", striker, weak));
        // A card with no player gets 0 chemistry whatever its links.
        assertEquals(0, chem(rules, "ST", none, strong));
    }

    /**
     * Rebuilt by every chem call, so it holds the links of the last call only.
     */
    static ArrayList<SmallCardFormationAndLink> links;

    static SmallCardFormation card(Context ctx, int id) {
        SmallCardFormation card = new SmallCardFormation(ctx, null);
        // Id 0 leaves the card without a player.
        if (id != 0) card.getSmallCard().setUpCard(player(id), 1);
        return card;
    }

    static int chem(GetRatingAndChemistry rules, String slot, SmallCardFormation card, SmallCardFormation... others) {
        links = new ArrayList<>();
        // One Link per other card, added in argument order.
        for (SmallCardFormation o : others) {
            Link link = new Link(card.getContext());
            link.drawLine(0, card, o, 1, 2);
            links.add(new SmallCardFormationAndLink(link, o));
        }
        // The slot name, the card and its links are all getCardChem needs.
        return rules.getCardChem(slot, card, links);
    }

    @Test
    public void ratingShowsInHalfStarBands() throws Exception {
        MainActivity a = Host.start();
        // Pairs of rating and expected stars at the band edges; e.g. 56 shows 0.5 stars while 56.6
        // shows 1, and 80 shows 4.5 while 81 shows 5.
        float[][] bands = {{0, 0}, {56, 0.5f}, {56.6f, 1}, {59, 1}, {60, 1.5f}, {61, 1.5f}, {62, 2}, {63, 2}, {64, 2.5f},
                {65, 2.5f}, {66, 3}, {69, 3}, {70, 3.5f}, {74, 3.5f}, {75, 4}, {76, 4}, {77, 4.5f}, {80, 4.5f}, {81, 5}, {99, 5}};
        for (float[] b : bands) {
            a.setRatingBar(b[0]);
            assertEquals(b[0] + "", b[1], stars(a), 0);
            // ratingInt holds the rating rounded to the nearest whole number; 56.6 gives 57.
            assertEquals(Math.round(b[0]), a.ratingInt);
        }
    }
}
