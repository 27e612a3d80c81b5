/*
 * Robolectric tests of the card collection screens over a fixed ownership. Every second card of
 * ALLESPIELER is stored as owned before a fresh start, so each expected count is worked out from
 * ALLESPIELER.myCards against ALLESPIELER. Each test opens the club tab and taps through the real
 * screens, and settle lets queued work finish after each tap. The tests cover the progress and
 * best cards, the owned grid and its filters, and the club, nation and card-type collections that
 * count owned against total.
 */
package garrozo.tapsoft.com.packopenerforfut18;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.ColorHelper;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.BigCard;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsCards;

@RunWith(RobolectricTestRunner.class)
public class MyCardsTest {

    /** Owns every second card, stored as opening a pack stores them, then starts again to load them. */
    private static MainActivity startOwningHalf() {
        // The ids are written through the app's own card store between two starts; the test relies
        // on the second start to load them into ALLESPIELER.myCards.
        MainActivity a = Host.start();
        ArrayList<Integer> ids = new ArrayList<>();
        // Even indices only, so a list of 7 cards would give 4 owned ones.
        for (int i = 0; i < ALLESPIELER.ALLESPIELER.size(); i += 2) ids.add(ALLESPIELER.ALLESPIELER.get(i).getId());
        SharedPrefsCards cards = new SharedPrefsCards(a);
        cards.cardIdsundCardsAuslesen();
        cards.addPackToCards(ids);
        return Host.start();
    }

    private static MainActivity openMyClub() {
        MainActivity a = startOwningHalf();
        ((LinearLayout) a.smartTabLayout.getChildAt(0)).getChildAt(2).performClick();
        settle();
        return a;
    }

    /** Lets the count animations finish. */
    private static void settle() {
        // Moves the main looper's clock 3 seconds forward and runs everything that falls due,
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static void tap(MainActivity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    private static List<Player> owned(Predicate<Player> p) {
        return ALLESPIELER.myCards.stream().filter(p).collect(Collectors.toList());
    }

    private static List<Player> all(Predicate<Player> p) {
        return ALLESPIELER.ALLESPIELER.stream().filter(p).collect(Collectors.toList());
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int items(MainActivity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    /** Taps the row of a list that shows the given text, scrolling to it. */
    private static void pick(MainActivity a, int listId, String rowText) {
        RecyclerView list = a.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling and idling first makes the row's holder exist, since a RecyclerView only
            // keeps views near the shown part. A row matches only when one of its texts equals
            // rowText whole.
            list.scrollToPosition(i);
            Host.idle(0);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (Arrays.asList(Host.texts(row).split("\n")).contains(rowText)) {
                row.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + rowText);
    }

    private static int drawableRes(View cell) {
        // The resource id the card image's drawable was made from, which tells the owned look from
        // the not-owned one.
        return shadowOf(((ImageView) cell.findViewById(R.id.card_s)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void myClubShowsProgressAndBestThreeCards() {
        MainActivity a = openMyClub();

        // A whole percent, rounded down in two steps: with 250 of 500 owned, 250 * 1000 / 500 =
        // 500, and 500 / 10 = 50 gives 50%.
        assertEquals(ALLESPIELER.myCards.size() * 1000 / ALLESPIELER.ALLESPIELER.size() / 10 + "%",
                text(a, R.id.collections_tv_progress));
        // Owned ratings from highest down; the three best-card views must show the top three in
        // that order.
        List<Integer> ratings = owned(p -> true).stream().map(Player::getRating).sorted((x, y) -> y - x).collect(Collectors.toList());
        int[] best = {R.id.bestcard1, R.id.bestcard2, R.id.bestcard3};
        for (int i = 0; i < 3; i++) {
            assertEquals("" + ratings.get(i), ((BigCard) a.findViewById(best[i])).getRating().getText().toString());
        }
    }

    @Test
    public void cardsGridShowsOwnedBestFirstAndOpensTheBigCard() {
        MainActivity a = openMyClub();
        tap(a, R.id.quickdraft_iv);

        assertEquals("cards", a.currentFragmentString);
        assertEquals(ALLESPIELER.myCards.size() + "/" + ALLESPIELER.ALLESPIELER.size(), a.cardsAmount_toolbar.getText().toString());
        assertEquals(ALLESPIELER.myCards.size(), items(a, R.id.cardsRv));
        RecyclerView grid = a.findViewById(R.id.cardsRv);
        int previous = Integer.MAX_VALUE;
        // Only laid-out cells are children, so this checks that the visible top of the grid falls
        // or stays level in rating from one cell to the next.
        for (int i = 0; i < grid.getChildCount(); i++) {
            int rating = Integer.parseInt(((TextView) grid.getChildAt(i).findViewById(R.id.rating_s)).getText().toString());
            assertTrue(rating <= previous);
            previous = rating;
        }

        // Tapping a cell opens a big card dialog, which closes when the card inside it is tapped.
        grid.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bigCardDialog).performClick();
        assertFalse(dialog.isShowing());

        // The club filter needs a league, so alone it only shows a toast and the grid stays shown.
        tap(a, R.id.filter_club);
        assertEquals("SELECT A LEAGUE FIRST", ShadowToast.getTextOfLatestToast());
        assertEquals("cards", a.currentFragmentString);

        tap(a, R.id.filter_cardType);
        assertEquals("pickCardTypeSb", a.currentFragmentString);
        // Backing out of the card-type picker without a pick must leave the grid unfiltered.
        a.onBackPressed();
        settle();
        assertEquals("cards", a.currentFragmentString);
        assertEquals(ALLESPIELER.myCards.size(), items(a, R.id.cardsRv));
    }

    /** Each filter set through its picker narrows the grid (FilterMyCards) and marks its icon; a second tap clears it. */
    @Test
    public void eachFilterNarrowsTheGridAndASecondTapClearsIt() {
        MainActivity a = openMyClub();
        tap(a, R.id.quickdraft_iv);
        int allOwned = ALLESPIELER.myCards.size();
        // Expected underline colours as ARGB ints: pink for a set filter and dark for a cleared
        // one.
        int pink = 0xEBFA00DD, dark = 0xFF777777;
        Player twice = ALLESPIELER.ALLESPIELER.get(110);
        // The name filter is checked with a name shared by two owned cards: the one at index 110
        // and another with the same base id.
        assertEquals(2, owned(p -> p.getBaseId() == twice.getBaseId()).size());

        // Each row holds the filter icon, its underline, the picker list, the row text to tap, and
        // the test for which owned cards should stay.
        Object[][] filters = {
                {R.id.filter_name, R.id.filter_name_line, R.id.searchPlayerRv, twice.getName(), (Predicate<Player>) p -> p.getBaseId() == twice.getBaseId()},
                {R.id.filter_cardType, R.id.filter_cardtype_line, R.id.recyclerview, new ColorHelper().getColorNameById(1), (Predicate<Player>) p -> p.getColorId() == 1},
                {R.id.filter_nation, R.id.filter_nation_line, R.id.recyclerview, "Germany", (Predicate<Player>) p -> p.getNation().equals("Germany")},
                {R.id.filter_league, R.id.filter_league_line, R.id.recyclerview, "Bundesliga", (Predicate<Player>) p -> p.getLeagueid() == 19},
        };
        for (Object[] f : filters) {
            tap(a, (Integer) f[0]);
            pick(a, (Integer) f[2], (String) f[3]);
            assertEquals("filterPlayers", a.currentFragmentString);
            int expected = owned((Predicate<Player>) f[4]).size();
            // A filter that kept every card or none would prove nothing, so each one must narrow
            // the grid without emptying it.
            assertTrue(expected > 0 && expected < allOwned);
            assertEquals(f[3].toString(), expected, items(a, R.id.cardsRv));
            assertEquals(pink, ((ColorDrawable) a.findViewById((Integer) f[1]).getBackground()).getColor());
            // The league filter is left set so the club filter below has a league.
            if (f[0].equals(R.id.filter_league)) break;
            tap(a, (Integer) f[0]);
            assertEquals(allOwned, items(a, R.id.cardsRv));
            assertEquals(dark, ((ColorDrawable) a.findViewById((Integer) f[1]).getBackground()).getColor());
        }

        // With Bundesliga set, a club of it narrows further; clearing the league clears the club too.
        tap(a, R.id.filter_club);
        pick(a, R.id.recyclerview, "Borussia Dortmund");
        assertEquals(owned(p -> p.getClub().equals("Borussia Dortmund")).size(), items(a, R.id.cardsRv));
        tap(a, R.id.filter_league);
        assertEquals(allOwned, items(a, R.id.cardsRv));
        assertEquals(dark, ((ColorDrawable) a.findViewById(R.id.filter_club_line).getBackground()).getColor());
    }

    /** Clubs: each club's circle is its owned/total, a club's players show the owned cards, the league can be changed. */
    @Test
    public void clubCollectionsCountOwnedOverTotalAndChangeLeague() {
        MainActivity a = openMyClub();
        tap(a, R.id.collections_iv);
        tap(a, R.id.clubscollections_iv);

        assertEquals("BUNDESLIGA", text(a, R.id.league_title));
        // Club names, light links and all three club fields together give the same distinct count.
        // So each club name has one link pair, and the club count can be taken from names alone.
        long clubCount = all(p -> true).stream().map(Player::getClub).distinct().count();
        assertEquals(clubCount, all(p -> true).stream().map(Player::getClub_link_light).distinct().count());
        assertEquals(clubCount, all(p -> true).stream().map(p -> p.getClub() + p.getClub_link_light() + p.getClub_link_dark()).distinct().count());
        List<String> clubs = Arrays.asList("Bayer 04 Leverkusen", "Borussia Dortmund", "FC Bayern München", "RB Leipzig");
        RecyclerView grid = a.findViewById(R.id.recyclerview);
        // The Bundesliga grid holds exactly these four clubs, in this order.
        assertEquals(clubs.size(), grid.getAdapter().getItemCount());
        for (int i = 0; i < clubs.size(); i++) {
            String club = clubs.get(i);
            // Owned per thousand, rounded down, with 1 allowed either way: 7 owned of 20 gives 7 *
            // 1000 / 20 = 350.
            int expected = owned(p -> p.getClub().equals(club)).size() * 1000 / all(p -> p.getClub().equals(club)).size();
            assertEquals(club, expected, ((ProgressBar) grid.getChildAt(i).findViewById(R.id.collections_progress)).getProgress(), 1);
        }

        // Index 1 of the club grid is Borussia Dortmund.
        grid.getChildAt(1).performClick();
        settle();
        assertEquals("collectionsClubsViewPlayers", a.currentFragmentString);
        assertEquals("Borussia Dortmund", a.toolbar_title_tv.getText().toString());
        List<Player> players = all(p -> p.getClub().equals("Borussia Dortmund"));
        assertEquals(owned(p -> p.getClub().equals("Borussia Dortmund")).size() + "/" + players.size() + " PLAYERS", text(a, R.id.items_amount_tv));
        RecyclerView cells = a.findViewById(R.id.recyclerview);
        for (int i = 0; i < cells.getChildCount(); i++) {
            // Cells map back through their adapter position, so the grid must list the club's
            // cards in ALLESPIELER order. Not-owned cards, and only those, use the small card
            // ColorHelper returns for 999.
            Player p = players.get(cells.getChildAdapterPosition(cells.getChildAt(i)));
            int notOwnedLook = new ColorHelper().getSmallCardById(999);
            assertEquals(p.getName(), !ALLESPIELER.myCards.contains(p), drawableRes(cells.getChildAt(i)) == notOwnedLook);
        }

        // Back returns to the club grid, where the league is then changed through its picker.
        a.onBackPressed();
        settle();
        tap(a, R.id.changeleague_btn);
        assertEquals("pickLeagueCollections", a.currentFragmentString);
        assertEquals("COLLECTIONS", a.toolbar_title_tv.getText().toString());
        pick(a, R.id.recyclerview, "Premier League");
        assertEquals("collectionsClubs", a.currentFragmentString);
        assertEquals("PREMIER LEAGUE", text(a, R.id.league_title));
        // The new grid has one entry for each distinct club among cards with league id 13.
        assertEquals(all(p -> p.getLeagueid() == 13).stream().map(Player::getClub).distinct().count(), items(a, R.id.recyclerview));
    }

    @Test
    public void nationAndCardTypeCollectionsShowOwnedOverTotal() {
        MainActivity a = openMyClub();
        tap(a, R.id.collections_iv);
        tap(a, R.id.nationscollections_iv);
        assertEquals("collectionsNations", a.currentFragmentString);
        ((RecyclerView) a.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        settle();
        assertEquals("collectionsNationsViewPlayers", a.currentFragmentString);
        String nation = a.collectionsNationSelected;
        assertEquals(nation, a.toolbar_title_tv.getText().toString());
        assertEquals(owned(p -> p.getNation().equals(nation)).size() + "/" + all(p -> p.getNation().equals(nation)).size() + " PLAYERS",
                text(a, R.id.items_amount_tv));

        // Two backs leave the nation's players and then the nation list, returning to the
        // collection choice.
        a.onBackPressed();
        a.onBackPressed();
        settle();
        tap(a, R.id.cardscollections_iv);
        assertEquals("collectionsCards", a.currentFragmentString);
        ((RecyclerView) a.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        settle();
        assertEquals("collectionsCardsViewPlayers", a.currentFragmentString);
        int color = a.collectionsCardSelected;
        assertEquals(new ColorHelper().getColorNameById(color), a.toolbar_title_tv.getText().toString());
        assertEquals(owned(p -> p.getColorId() == color).size() + "/" + all(p -> p.getColorId() == color).size() + " PLAYERS",
                text(a, R.id.items_amount_tv));
    }
}
