/*
 * Keeps the ids of the player cards the user owns in the "dateienfut" preferences, stored as a
 * count plus one key per index. The ids are resolved to Player objects from
 * ALLESPIELER.ALLESPIELER. cardIdsundCardsAuslesen must run first, because it creates both
 * cardsIds and newCardsList, which addPackToCards, doppelteIdsEntfernen and sortieren all use.
 * Adding a pack merges its ids into the list, drops duplicates and saves the whole list again.
 */
package garrozo.tapsoft.com.packopenerforfut18.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;

public class SharedPrefsCards {

    /**
     * Holds the ids read from storage that matched a known player, plus any added since. It is
     * null until cardIdsundCardsAuslesen runs.
     */
    private ArrayList<Integer> cardsIds;
    Context ctx;
    private ArrayList<Player> newCardsList;

    public SharedPrefsCards(Context ctx) {
        this.ctx = ctx;
    }

    public void addPackToCards(ArrayList<Integer> opened){
        cardsIds.addAll(opened);
        // Duplicates are removed before saving, so an opened card that is already owned is stored
        // only once.
        doppelteIdsEntfernen();
        cardIdsSpeichern();
    }

    public void cardIdsSpeichern() {
        SharedPreferences prefs = ctx.getSharedPreferences("dateienfut", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("cardssize", cardsIds.size());
        // Three ids are written as cardssize 3 plus cardId0 to cardId2. Keys past the new count
        // from an earlier, longer save stay in the file but are never read, because the count
        // bounds the read loop.
        for (int i = 0; i < cardsIds.size(); i++) {
            editor.putInt("cardId" + i, cardsIds.get(i));
        }

        editor.commit();
        editor.apply();
    }

    public void cardIdsundCardsAuslesen() {
        newCardsList = new ArrayList<>();
        newCardsList.clear();

        SharedPreferences prefs = ctx.getSharedPreferences("dateienfut", Context.MODE_PRIVATE);

        int size = prefs.getInt("cardssize", 0);
        cardsIds = new ArrayList<>();
        cardsIds.clear();

        for (int i = 0; i < size; i++) {
            int id = prefs.getInt("cardId" + i, 0);

            // An id with no matching player is dropped from both lists, so the next save no longer
            // holds it.
            if(getPlayerByID(id)!=null) {
                cardsIds.add(id);
                newCardsList.add(getPlayerByID(id));
            }
        }
    }

    public void sortieren(){
        if (newCardsList != null && newCardsList.size() > 0) {
            Collections.sort(newCardsList, new Comparator<Player>() {

                @Override
                public int compare(Player arg0, Player arg1) {
                    int result = 0;
                    if (arg0 != null && arg1 != null) {
                        // Sorting ascending by rating and then reversing puts the highest rating
                        // first. A pair involving a null player compares as equal.
                        result = Integer.valueOf(arg0.getRating()).compareTo(arg1.getRating());
                    }
                    return result;
                }
            });
            Collections.reverse(newCardsList);
        }
    }

    public void doppelteIdsEntfernen(){
        // The HashSet keeps one of each id but not their order, so the saved order can differ from
        // the order the cards were added in.
        Set set = new HashSet();
        set.addAll(cardsIds);
        cardsIds.clear();
        cardsIds.addAll(set);
    }

    public ArrayList<Player> getNewCardsList() {
        return newCardsList;
    }

    public ArrayList<Integer> getCardsIds() {
        return cardsIds;
    }

    /**
     * Returns the first player with this id, or null if there is none.
     */
    public Player getPlayerByID(int ID){
        for (Player p : ALLESPIELER.ALLESPIELER) {
            if(p.getId()==ID){
                return p;
            }
        }
        return null;
    }
}
