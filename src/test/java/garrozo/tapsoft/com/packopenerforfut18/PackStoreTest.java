/*
 * Drives the pack store end to end under Robolectric. Each test starts MainActivity through Host,
 * taps the views a user would tap and moves the main looper's clock forward so animations and
 * delayed posts finish. It then checks coins, the "dateienfut" preferences, the shared ALLESPIELER
 * lists and what the fragments show. The private helpers at the bottom chain into one path: list
 * lays out a fragment's recycler so rows can be tapped, reveal taps the pack cover and runs the
 * opening animation, and toCurrentPack taps the revealed card to reach the pack grid. Tests that
 * need network data write JSON into a temporary folder, serve it with DataServer and point the app
 * at it through the "dataserver" system property.
 */
package garrozo.tapsoft.com.packopenerforfut18;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.NumberFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import dataserver.DataServer;
import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.AsyncInet;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Coins;
import garrozo.tapsoft.com.packopenerforfut18.Classes.ColorHelper;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Confetti;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Pack;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.BigCard;
import garrozo.tapsoft.com.packopenerforfut18.Draft.RewardsDialog;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.OpenPacks.NewPack;
import garrozo.tapsoft.com.packopenerforfut18.OpenPacks.OpeningAnimation;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsCards;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsMyPacksToOpen;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsPacks;

@RunWith(RobolectricTestRunner.class)
public class PackStoreTest {

    /**
     * Holds the JSON files DataServer serves; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set only by serve, so it stays null in tests without a data server, which is why stopServer
     * checks it.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
        // System properties outlive a single test in the same JVM, so without this a later test
        // would still see the stopped server's address.
        System.clearProperty("dataserver");
    }

    // Job 1 and the price check at the edge: a balance equal to the price buys.
    @Test
    public void buyingPackTakesPriceRevealsAndStoresNineCards() {
        MainActivity a = Host.start();
        // 30000 equals the price of the pack tapped below, so a successful buy must leave exactly
        // 0 coins.
        new Coins().addAndSaveCoins(a.coins_tv, 30000, a);
        a.findViewById(R.id.packs_iv).performClick();
        tapRow(list(a.fragment1_packs), 2);  // 80+ PLAYERS PACK, 30,000
        // buy_layout in the dialog opened by the row confirms the purchase.
        ShadowDialog.getLatestDialog().findViewById(R.id.buy_layout).performClick();
        Host.idle(0);
        assertEquals("packOpenLastFragment", a.currentFragmentString);
        assertEquals(0, new Coins().getCoins(a));

        View cover = reveal(a);
        // The best rating is read from the revealed BigCard's text, so the threshold checks below
        // hold for whatever card the random draw produced.
        int best = Integer.parseInt(((BigCard) cover.findViewById(R.id.bigcard_pack)).getRating().getText().toString());
        assertTrue(best >= 80);
        assertEquals(255, ((BigCard) cover.findViewById(R.id.bigcard_pack)).getCard().getImageAlpha());
        // Above 82 starts the confetti, 83 and up gives the pack layout an AnimationDrawable
        // background, and 86 and up shows the walkout layout fully; e.g. an 84 gives confetti and
        // the animation but leaves the walkout at alpha 0.
        assertEquals(best > 82, a.konfettiView.isActive());
        assertEquals(best >= 83, cover.findViewById(R.id.pack_layout).getBackground() instanceof AnimationDrawable);
        assertEquals(best >= 86 ? 1f : 0f, cover.findViewById(R.id.walkout_left_layout).getAlpha(), 0f);

        RecyclerView grid = toCurrentPack(a).getView().findViewById(R.id.currentPackRv);
        assertEquals(9, grid.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) needs this first.
        layout(grid);
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.new_image).getVisibility());
        assertEquals("9", a.cards_tv.getText().toString());
        assertEquals(NumberFormat.getInstance().format(0), a.coins_tv.getText().toString());
        // Nine cards stored from an empty collection, so the saved card count must be exactly 9.
        assertEquals(9, a.getSharedPreferences("dateienfut", 0).getInt("cardssize", 0));
        assertEquals(9, ALLESPIELER.myCards.size());
    }

    @Test
    public void tooFewCoinsShowToastAndTakeNothingButFreePackOpens() {
        MainActivity a = Host.start();
        // One coin below the 5,000 price, so the buy must be refused and nothing taken.
        new Coins().addAndSaveCoins(a.coins_tv, 4999, a);
        a.findViewById(R.id.packs_iv).performClick();
        RecyclerView packs = list(a.fragment1_packs);
        tapRow(packs, 4);  // PREMIUM GOLD PACK, 5,000
        ShadowDialog.getLatestDialog().findViewById(R.id.buy_layout).performClick();
        Host.idle(0);
        assertEquals("You don't have enough coins", ShadowToast.getTextOfLatestToast());
        assertEquals("openPacks", a.currentFragmentString);
        // Row 0 opens straight to the cover with no buy dialog, and the balance stays at 4999,
        // showing that this pack costs nothing.
        tapRow(packs, 0);
        Host.idle(0);
        assertEquals("packOpenLastFragment", a.currentFragmentString);
        assertEquals(4999, new Coins().getCoins(a));
    }

    @Test
    public void revealFollowsBestRating() {
        MainActivity a = Host.start();
        // The three ratings sit around the thresholds: 82 gives none of the effects, 84 gives
        // confetti and the animated background, and 88 gives all three.
        for (int best : new int[]{82, 84, 88}) {
            ArrayList<Player> pack = new ArrayList<>();
            HashSet<Integer> baseIds = new HashSet<>();
            for (Player p : ALLESPIELER.ALLESPIELER) {
                // The first card taken must have exactly the target rating and every later one
                // must be under 80, so the target is the pack's best. Because of the
                // short-circuit, baseIds.add runs only for cards that pass the rating check, and
                // it rejects a second card of the same base player.
                if ((pack.isEmpty() ? p.getRating() == best : p.getRating() < 80) && baseIds.add(p.getBaseId())) pack.add(p);
                if (pack.size() == 9) break;
            }
            // Moves to openPacks and back, so each round starts with packOpenLastFragment shown
            // again.
            Host.show(a, "openPacks");
            View v = Host.show(a, "packOpenLastFragment").getView();
            BigCard c = v.findViewById(R.id.bigcard_pack);
            // The OpeningAnimation is built directly from the hand-made pack and the BigCard's own
            // child views, which skips buying and drawing so the best rating is known in advance.
            new OpeningAnimation(v.findViewById(R.id.pack_layout), a, c, pack, new int[9], (android.widget.ImageView) v.findViewById(R.id.deckblatt),
                    c.getCard(), c.getRating(), c.getPosition(), c.getName(), c.getPac(), c.getDri(), c.getSho(), c.getDef(),
                    c.getPas(), c.getPhy(), c.getBadge(), c.getNation(), c.getFace());
            // Twenty seconds of looper time lets the whole reveal run before its effects are
            // checked.
            run(20000);
            assertEquals(best > 82, a.konfettiView.isActive());
            assertEquals(best >= 83, v.findViewById(R.id.pack_layout).getBackground() instanceof AnimationDrawable);
            assertEquals(best >= 86 ? 1f : 0f, v.findViewById(R.id.walkout_left_layout).getAlpha(), 0f);
            c.getCard().performClick();
            run(1000);
            assertEquals("currentPack", a.currentFragmentString);
        }
    }

    @Test
    public void confettiHasColoursForColorHelperNames() throws Exception {
        // getConfettiColor is private, so the test reaches it through reflection.
        Method colours = Confetti.class.getDeclaredMethod("getConfettiColor", String.class);
        colours.setAccessible(true);
        // The colours returned for "UPDATE APP" serve as the reference; every name ColorHelper
        // gives for the listed ids must map to a different array.
        int[] fallback = (int[]) colours.invoke(new Confetti(), "UPDATE APP");
        for (int id : new int[]{0, 3, 12, 21, 24, 4}) {
            String name = new ColorHelper().getColorNameById(id);
            assertFalse(name, Arrays.equals(fallback, (int[]) colours.invoke(new Confetti(), name)));
        }
    }

    @Test
    public void duplicatesAreSoldForTheirValue() {
        MainActivity a = Host.start();
        SharedPrefsCards owned = new SharedPrefsCards(a);
        owned.cardIdsundCardsAuslesen();
        ArrayList<Integer> all = new ArrayList<>();
        for (Player p : ALLESPIELER.ALLESPIELER) all.add(p.getId());
        // Adding every known player first makes every card of the next pack a duplicate.
        owned.addPackToCards(all);
        a.findViewById(R.id.packs_iv).performClick();
        tapRow(list(a.fragment1_packs), 0);
        reveal(a);
        Fragment current = toCurrentPack(a);
        // The card count still equals the full player list after opening, since the pack added no
        // card that was not already owned.
        assertEquals("" + ALLESPIELER.ALLESPIELER.size(), a.cards_tv.getText().toString());
        View button = current.getView().findViewById(R.id.opendup);
        int value = 0;
        // The expected sale price is the sum of getPlayerValue over the nine opened cards.
        for (Player p : a.currentPackList) value += new Coins().getPlayerValue(p.getRating());
        assertTrue(Host.texts(button).contains("DUPLICATES"));

        button.performClick();
        Dialog sell = ShadowDialog.getLatestDialog();
        View price = sell.findViewById(R.id.price_btn);
        assertTrue(Host.texts(price).contains(NumberFormat.getInstance().format(value)));
        price.performClick();
        // Lets the sale finish before the balance and the button text are read.
        run(2000);
        assertEquals(value, new Coins().getCoins(a));
        // After selling, the button switches from DUPLICATES to OPEN and the grid is left empty.
        assertTrue(Host.texts(button).contains("OPEN"));
        assertEquals(0, ((RecyclerView) current.getView().findViewById(R.id.currentPackRv)).getAdapter().getItemCount());
    }

    @Test
    public void duplicateValueGrowsWithRating() {
        Coins coins = new Coins();
        // Ratings up to 74 share a flat value of 500; from 75 to 95 each step must be worth
        // strictly more than the one before, and 84 must land between 23000 and 24000.
        assertEquals(500, coins.getPlayerValue(70));
        assertEquals(500, coins.getPlayerValue(74));
        assertTrue(coins.getPlayerValue(84) > 23000 && coins.getPlayerValue(84) < 24000);
        for (int r = 75; r < 95; r++) assertTrue(coins.getPlayerValue(r + 1) > coins.getPlayerValue(r));
    }

    @Test
    public void newPackDrawsNineDistinctCardsFromThePackPool() throws Exception {
        MainActivity a = Host.start();
        // code, lowest and highest rating its pool allows; code 5 holds no GOLD NON RARE card
        int[][] pools = {{1, 0, 81}, {3, 0, 84}, {5, 0, 99}, {7, 80, 99}, {9, 80, 99}, {11, 80, 99}, {13, 80, 99}, {15, 81, 99}, {17, 83, 99}};
        // Each pool is drawn three times because the draw is random and one pack could pass by
        // chance.
        for (int[] pool : pools) {
            for (int round = 0; round < 3; round++) {
                NewPack newPack = new NewPack(a);
                newPack.setSpecialCode(pool[0]);
                // newPack starts a reload that replaces ALLESPIELER.DRAFTS. The old reference is
                // kept here, and the wait below sleeps until it changes, so the reload has ended
                // before the next round begins.
                Object reload = ALLESPIELER.DRAFTS;
                ArrayList<Player> pack = newPack.newPack(a);
                while (ALLESPIELER.DRAFTS == reload) Thread.sleep(5);
                HashSet<Integer> baseIds = new HashSet<>();
                for (Player p : pack) {
                    assertTrue(pool[0] + ": " + p.getRating(), p.getRating() >= pool[1] && p.getRating() <= pool[2]);
                    if (pool[0] == 5) assertNotEquals(0, p.getColorId());
                    baseIds.add(p.getBaseId());
                }
                // Nine distinct base ids in a nine-card pack means no base player appears twice.
                assertEquals(9, baseIds.size());
            }
        }
    }

    @Test
    public void savingOpenedPackListsOpensAndDeletesIt() {
        MainActivity a = Host.start();
        a.findViewById(R.id.packs_iv).performClick();
        tapRow(list(a.fragment1_packs), 0);
        reveal(a);
        toCurrentPack(a);

        a.save_iv.performClick();
        MaterialDialog name = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Confirming with no name is refused with a toast, and packCount stays 0, so nothing was
        // stored.
        name.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("THE PACK NAME IS EMPTY", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.getSharedPreferences("dateienfut", 0).getInt("packCount", 0));
        a.save_iv.performClick();
        name = (MaterialDialog) ShadowDialog.getLatestDialog();
        name.getInputEditText().setText("Best");
        name.getActionButton(DialogAction.POSITIVE).performClick();
        // Lets the save finish before the store is left.
        Host.idle(300);

        a.findViewById(R.id.opendup).performClick();  // OPEN: back to the store
        Host.idle(0);
        // Backs out of the store, then taps the menu's third tab, where the saved packs button
        // sits.
        a.onBackPressed();
        Host.idle(0);
        ((LinearLayout) a.smartTabLayout.getChildAt(0)).getChildAt(2).performClick();
        Host.idle(0);
        a.findViewById(R.id.savedPacks_iv).performClick();
        RecyclerView saved = list(a.savedPacksPick_fragment);
        assertEquals(1, saved.getAdapter().getItemCount());
        assertTrue(Host.texts(saved).contains("Best"));
        tapRow(saved, 0);
        Host.idle(0);
        assertEquals("savedPack", a.currentFragmentString);
        assertEquals(9, list(a.savedPack_fragment).getAdapter().getItemCount());

        // On a saved pack the same button removes it; confirming returns to the saved pack list,
        // which is now empty.
        a.save_iv.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Host.idle(300);
        assertEquals("savedPacksPick", a.currentFragmentString);
        assertEquals(0, list(a.savedPacksPick_fragment).getAdapter().getItemCount());
        // A default of -1 makes a missing key fail here instead of passing as 0.
        assertEquals(0, a.getSharedPreferences("dateienfut", 0).getInt("packCount", -1));
    }

    @Test
    public void savedPacksReadBackInTheirOrderAfterSaveAndDelete() {
        MainActivity a = Host.start();
        ArrayList<Player> nine = new ArrayList<>(ALLESPIELER.ALLESPIELER.subList(0, 9));
        for (String n : new String[]{"A", "B", "C"}) new SharedPrefsPacks(a).addPackToPacks(new Pack(n, nine));
        // D holds only the first eight cards, so a wrong card count would show if slots were read
        // back shifted.
        new SharedPrefsPacks(a).addPackToPacks(new Pack("D", new ArrayList<>(nine.subList(0, 8))));
        assertEquals("ABCD", names(ALLESPIELER.PACKS));
        assertEquals("ABCD", stored(a));
        // Index 1 is B; both the in-memory list and a fresh read of the preferences must keep A,
        // C, D in order.
        new SharedPrefsPacks(a).removePack(1);
        assertEquals("ACD", names(ALLESPIELER.PACKS));
        assertEquals("ACD", stored(a));
        SharedPrefsPacks packs = new SharedPrefsPacks(a);
        packs.allePacksAuslesen();
        // Slot 2 held C before the removal and holds D after it; D's eight cards must come back
        // without a ninth left over from C.
        assertEquals(8, packs.getAllPacksList().get(2).getPlayerArrayList().size());  // not C's ninth card
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // measures text as drawn
    public void lightningPacksFromTheDataServerShowAndOpen() throws Exception {
        // The lightning list offers special codes 17 and 5, which the store shows below as ELITE
        // PRIME SET and RARE PLAYERS PACK.
        serve(players(176), "[{\"timeleft\":\"2h\",\"specialcode\":17},{\"timeleft\":\"1h\",\"specialcode\":5}]");
        MainActivity a = Host.start();
        // The lightning packs arrive from the server asynchronously, so this polls before counting
        // them.
        awaitLightning(a);
        assertEquals(2, a.lightningPacks.size());
        a.findViewById(R.id.packs_iv).performClick();
        tab(a, 1);
        // Under native graphics the LIGHTNING ROUND tab's title is measured as drawn and must fit
        // its view.
        assertTrue(Host.fits((TextView) ((ViewGroup) ((ViewGroup) a.openPacks_mainActivity_fragment.getView().findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(1)));
        RecyclerView bolts = list(a.fragment2_lightningRound);
        String shown = Host.texts(bolts);
        assertTrue(shown, shown.contains("ELITE PRIME SET") && shown.contains("RARE PLAYERS PACK"));
        a.onBackPressed();
        Host.idle(0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.boltmenu).getVisibility());

        // 15000 is the price of the row 1 lightning pack, which is code 5, so buying it must leave
        // 0.
        new Coins().addAndSaveCoins(a.coins_tv, 15000, a);
        a.findViewById(R.id.packs_iv).performClick();
        tab(a, 1);
        tapRow(list(a.fragment2_lightningRound), 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.buy_layout).performClick();
        Host.idle(0);
        assertEquals(0, new Coins().getCoins(a));
        reveal(a);
        toCurrentPack(a);
        assertEquals(9, a.currentPackList.size());
        // Every card from code 5 has a colour id other than 0, the rule the pool table above gives
        // for that code.
        for (Player p : a.currentPackList) assertNotEquals(0, p.getColorId());
    }

    // Job 5 and AsyncInet's save rule: 400 entries are ignored, 401 are saved and read at the next start.
    @Test
    public void longerPlayerListFromTheDataServerIsSavedAndReadAtNextStart() throws Exception {
        serve(players(400), "[{\"timeleft\":\"1h\",\"specialcode\":1}]");
        MainActivity a = Host.start();
        awaitLightning(a);
        // The app saves no local copy of a 400-entry list.
        File saved = new File(a.getFilesDir(), "allplayers.txt");
        assertFalse(saved.exists());

        // The served list grows to 401 entries, and AsyncInet runs again; get() blocks until it
        // has finished and written the file.
        Files.write(new File(folder.getRoot(), "playersfut19.json").toPath(), players(401).getBytes(StandardCharsets.UTF_8));
        new AsyncInet(a).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        assertTrue(saved.exists());
        // A fresh start now reads the saved 401-entry list instead of the bundled one.
        Host.start();
        assertEquals(401, ALLESPIELER.ALLESPIELER.size());
    }

    @Test
    public void myPacksFromDraftRewardsOpenForFreeAndLeaveTheQueue() {
        MainActivity a = Host.start();
        // Queues three reward packs, codes 17, 5 and 1, in that order.
        new RewardsDialog().showRewardsDialogAndSave(new int[]{17, 5, 1}, a);
        a.findViewById(R.id.packs_iv).performClick();
        tab(a, 2);
        RecyclerView mine = list(a.fragment3_mySavedPacks);
        assertEquals(3, mine.getAdapter().getItemCount());
        assertTrue(Host.texts(mine).contains("ELITE PRIME SET"));
        // Row 0 is code 17; a queued pack opens without a buy dialog, so the balance below stays
        // 0.
        tapRow(mine, 0);
        Host.idle(0);
        assertEquals("packOpenLastFragment", a.currentFragmentString);
        reveal(a);
        toCurrentPack(a);
        // Every card rates above 82, which matches the floor of 83 the pool table gives code 17.
        for (Player p : a.currentPackList) assertTrue(p.getRating() > 82);
        assertEquals(0, new Coins().getCoins(a));
        // Opening removes only the opened pack from the queue, and the remaining codes keep their
        // order.
        assertEquals(Arrays.asList(5, 1), new SharedPrefsMyPacksToOpen().getAllPackIds(a));
        // OPEN leads back to the store, where MY PACKS lists the two packs still queued.
        a.findViewById(R.id.opendup).performClick();
        Host.idle(0);
        tab(a, 2);
        assertEquals(2, list(a.fragment3_mySavedPacks).getAdapter().getItemCount());
    }

    @Test
    public void rewardedVideoAddsCoinsOnce() {
        MainActivity a = Host.start();
        a.findViewById(R.id.packs_iv).performClick();
        Host.idle(0);
        assertTrue(a.earn20k_iv.isClickable());
        // A video that closes before it pays must leave the reward button visible.
        a.openPacks_mainActivity_fragment.onRewardedVideoStarted();  // a video closed before its reward
        a.openPacks_mainActivity_fragment.onRewardedVideoAdClosed();
        Host.idle(0);
        assertEquals(View.VISIBLE, a.earn20k_iv.getVisibility());
        // One finished video takes the balance to 25000.
        a.earn20k_iv.performClick();
        run(2000);
        assertEquals(25000, new Coins().getCoins(a));
        a.onBackPressed();
        Host.idle(0);
        a.findViewById(R.id.packs_iv).performClick();
        Host.idle(0);
        a.earn20k_iv.performClick();  // the faded-out button still takes taps
        run(2000);
        // A second tap after returning to the store pays nothing, so the balance is unchanged.
        assertEquals(25000, new Coins().getCoins(a));

        a.onBackPressed();
        Host.idle(0);
        a.findViewById(R.id.packs_iv).performClick();
        a.getSupportFragmentManager().executePendingTransactions();  // shown, its next ad still loading
        // Tears the activity down while the store's next ad is still loading.
        Host.controller.pause().stop().destroy();
        Host.idle(0);  // the late answer reaches no fragment
    }

    /**
     * Moves the main looper's clock forward by ms, running every post and animation step due in
     * that span.
     */
    private static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Measures and lays out at a fixed 1080 by 1920, so a RecyclerView creates the rows that
     * tapRow and getChildAt need.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * Lets pending work run so the fragment's view exists, then lays out its list so rows can be
     * tapped.
     */
    private static RecyclerView list(Fragment f) {
        Host.idle(0);
        RecyclerView rv = f.getView().findViewById(R.id.recyclerview);
        layout(rv);
        return rv;
    }

    /** Taps a tab of the pack store: 0 PACKS, 1 LIGHTNING ROUND, 2 MY PACKS. */
    private static void tab(MainActivity a, int i) {
        Host.idle(0);
        // The tab views are the children of the tab layout's first child, hence the two getChildAt
        // steps below.
        ViewGroup tabs = a.openPacks_mainActivity_fragment.getView().findViewById(R.id.tablayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
        Host.idle(0);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
     * callers get the list through list() first.
     */
    private static void tapRow(RecyclerView rv, int row) {
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** Taps the pack cover on "packOpenLastFragment" and lets the whole reveal run. */
    private static View reveal(MainActivity a) {
        Host.idle(0);
        View cover = a.pack_openLastFragment_fragment.getView();
        cover.findViewById(R.id.deckblatt).performClick();
        // Twenty seconds covers the whole reveal animation.
        run(20000);
        Host.idle(300);
        return cover;
    }

    /** Taps the revealed card, which leads to "currentPack". */
    private static Fragment toCurrentPack(MainActivity a) {
        ((BigCard) a.pack_openLastFragment_fragment.getView().findViewById(R.id.bigcard_pack)).getCard().performClick();
        // Running the looper for a second lets the move to currentPack finish before the fragment
        // is returned.
        run(1000);
        Host.idle(0);
        assertEquals("currentPack", a.currentFragmentString);
        return a.currentpack_fragment;
    }

    private static String names(ArrayList<Pack> packs) {
        StringBuilder sb = new StringBuilder();
        // Joins the pack names with no separator, so "ABCD" means four packs in that order.
        for (Pack p : packs) sb.append(p.getName());
        return sb.toString();
    }

    private static String stored(MainActivity a) {
        // A new SharedPrefsPacks reads the preferences afresh, so this shows what was stored, not
        // the in-memory list.
        SharedPrefsPacks packs = new SharedPrefsPacks(a);
        packs.allePacksAuslesen();
        return names(packs.getAllPacksList());
    }

    /** n entries from the bundled list, repeated with new card ids. */
    private static String players(int n) throws Exception {
        // Reads the bundled list from the source tree, relative to the working directory the tests
        // run in.
        JSONArray bundled = new JSONArray(new String(Files.readAllBytes(Paths.get("src/main/assets/allplayers.json")), StandardCharsets.UTF_8));
        JSONArray out = new JSONArray();
        for (int i = 0; i < n; i++) {
            // Each entry is copied through toString before its id is changed, leaving the bundled
            // array untouched.
            JSONObject p = new JSONObject(bundled.getJSONObject(i % bundled.length()).toString());
            // Each pass over the bundled list adds 1000000 to the ids; with a bundled list of L
            // entries, entry L+3 copies entry 3 with its id raised by 1000000, so every id stays
            // unique.
            out.put(p.put("id", p.getInt("id") + 1000000 * (i / bundled.length())));
        }
        return out.toString();
    }

    private void serve(String players, String lightning) throws Exception {
        Files.write(new File(folder.getRoot(), "playersfut19.json").toPath(), players.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(folder.getRoot(), "lightningjson.json").toPath(), lightning.getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, which is then read back for the URL.
        server = DataServer.start(folder.getRoot(), 0);
        System.setProperty("dataserver", "http://127.0.0.1:" + server.getAddress().getPort());
        // Cleared so that the next start of MainActivity is not held up by a flag left over from
        // an earlier start.
        MainActivity.asyncInetRunning = false;
    }

    private static void awaitLightning(MainActivity a) {
        // Polls for up to 200 steps of 50 ms and returns quietly; callers then assert on the
        // count.
        for (int i = 0; i < 200 && a.lightningPacks.isEmpty(); i++) Host.idle(50);
    }
}
