/*
 * Loads stored data into the static lists of ALLESPIELER on a background thread. When the flag is
 * set, it first rebuilds the full player list through ReadAndSaveJSON and the sorted owned cards
 * from SharedPrefsCards. Squads, packs and drafts are reloaded on every run. Each list is replaced
 * by a new ArrayList, not cleared and refilled.
 */
package garrozo.tapsoft.com.packopenerforfut18.AnfangSync;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsCards;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsDrafts;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsPacks;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsSquadBuilder;

public class AsyncGetPlayers extends AsyncTask<Void, Void, Void> {

    Context ctx;
    boolean syncAlleSpielerUndMyCardsToo;

    public AsyncGetPlayers(Context ctx, boolean syncAlleSpielerUndMyCardsToo) {
        this.ctx = ctx;
        this.syncAlleSpielerUndMyCardsToo = syncAlleSpielerUndMyCardsToo;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        // With the flag false, ALLESPIELER and myCards keep what they held before, which is null
        // if no earlier run ever set them.
        if (syncAlleSpielerUndMyCardsToo) {
            ALLESPIELER.ALLESPIELER = new ArrayList<>();
            ALLESPIELER.ALLESPIELER.addAll(new ReadAndSaveJSON().returnAllPlayers(ctx));

            SharedPrefsCards spc = new SharedPrefsCards(ctx);
            // Reading has to come before sorting, and sorting before the copy below, so that
            // myCards receives the cards in sorted order.
            spc.cardIdsundCardsAuslesen();
            spc.sortieren();
            ALLESPIELER.myCards = new ArrayList<>();
            ALLESPIELER.myCards.addAll(new ArrayList<>(spc.getNewCardsList()));
        }

        SharedPrefsSquadBuilder sps = new SharedPrefsSquadBuilder(ctx);
        sps.alleSquadsAuslesen();

        ALLESPIELER.SQUADS = new ArrayList<>();
        ALLESPIELER.SQUADS.addAll(new ArrayList<>(sps.getAllSquadList()));

        SharedPrefsPacks spp = new SharedPrefsPacks(ctx);
        spp.allePacksAuslesen();

        ALLESPIELER.PACKS = new ArrayList<>();
        ALLESPIELER.PACKS.addAll(new ArrayList<>(spp.getAllPacksList()));

        SharedPrefsDrafts spd = new SharedPrefsDrafts(ctx);
        spd.alleSquadsAuslesen();

        ALLESPIELER.DRAFTS = new ArrayList<>();
        ALLESPIELER.DRAFTS.addAll(new ArrayList<>(spd.getAllSquadList()));


        return null;
    }
}
