/*
 * Stores drafted squads in the "dateienfut" preferences, each as a name, formation, rating,
 * chemistry and 23 player ids under index-numbered keys, and rebuilds Squad objects from them.
 * Adding or removing works on ALLESPIELER.DRAFTS itself when that list is set, so the shared
 * in-memory list changes too. Otherwise it works on a list freshly read from storage. Either way,
 * the whole list is then rewritten. Players are resolved by id against ALLESPIELER.ALLESPIELER.
 */
package garrozo.tapsoft.com.packopenerforfut18.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Squad;

public class SharedPrefsDrafts {

    Context ctx;
    /**
     * Holds either the list read from storage or the very object referenced by ALLESPIELER.DRAFTS.
     */
    private ArrayList<Squad> allSquadList;

    public SharedPrefsDrafts(Context ctx) {
        this.ctx = ctx;
    }

    public void addSquadToSquads(Squad squad){

        if(ALLESPIELER.DRAFTS == null) {
            alleSquadsAuslesen();
        }else{
            // This is the shared list itself, not a copy, so the add is visible wherever DRAFTS is
            // read.
            allSquadList = ALLESPIELER.DRAFTS;
        }
        allSquadList.add(squad);
        alleSquadsSpeichern();
    }

    private void alleSquadsSpeichern() {
        SharedPreferences prefs = ctx.getSharedPreferences("dateienfut", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("draftCount", allSquadList.size());

        // Written last to first, so that alleSquadsAuslesen, which reverses, reads the same order.
        Collections.reverse(allSquadList);
        for (int i = 0; i < allSquadList.size(); i++) {
            editor.putString("draftNr" + i, allSquadList.get(i).getSquadName());
            editor.putString("draftFormation" + i, allSquadList.get(i).getFormation());
            editor.putInt("draftRating" + i, allSquadList.get(i).getRating());
            editor.putInt("draftChemistry" + i, allSquadList.get(i).getChemistry());

            // Every squad must have at least 23 player slots, or get(j) throws. An empty slot is
            // stored as 0.
            for (int j = 0; j < 23; j++) {
                if(allSquadList.get(i).getPlayers().get(j) !=null) {
                    editor.putInt(i + "cardIdDraft" + j, allSquadList.get(i).getPlayers().get(j).getId());
                }else{
                    editor.putInt(i + "cardIdDraft" + j, 0);
                }
            }
        }
        // Reversing a second time restores the in-memory order, which matters when this list is
        // ALLESPIELER.DRAFTS.
        Collections.reverse(allSquadList);
        editor.commit();
        editor.apply();
    }

    public void removeSquad(int id) {

        if(ALLESPIELER.DRAFTS == null) {
            alleSquadsAuslesen();
        }else{
            allSquadList = ALLESPIELER.DRAFTS;
        }
        allSquadList.remove(allSquadList.remove(id));
        alleSquadsSpeichern();
    }

    public void alleSquadsAuslesen() {
        allSquadList = new ArrayList<>();
        allSquadList.clear();

        SharedPreferences prefs = ctx.getSharedPreferences("dateienfut", Context.MODE_PRIVATE);
        int size = prefs.getInt("draftCount", 0);

        for (int i = 0; i < size; i++) {
            String squadname = prefs.getString("draftNr" + i, null);
            String formation = prefs.getString("draftFormation" + i, null);
            // Missing rating or chemistry keys read back as 70.
            int rating = prefs.getInt("draftRating" + i, 70);
            int chemistry = prefs.getInt("draftChemistry" + i, 70);

            ArrayList<Player> spieler = new ArrayList<>();
            for (int j = 0; j < 23; j++) {
                // An id of 0, or one matching no player, gives a null slot. Each squad therefore
                // comes back with exactly 23 slots, null where empty.
                spieler.add(getPlayerByID(prefs.getInt(i + "cardIdDraft" + j, 0)));
            }
            allSquadList.add(new Squad(spieler, formation, squadname, rating, chemistry));
        }
        // Squads are saved last to first and loaded reversed, so the list keeps its order.
        Collections.reverse(allSquadList);
    }

    public ArrayList<Squad> getAllSquadList() {
        return allSquadList;
    }

    /**
     * Scans the whole list and returns the last player with this id, or null if there is none.
     */
    Player getPlayerByID(int ID){
        Player player=null;
        for (Player p : ALLESPIELER.ALLESPIELER) {
            if(p.getId()==ID){
                player = p;
            }
        }
        return player;
    }

}
