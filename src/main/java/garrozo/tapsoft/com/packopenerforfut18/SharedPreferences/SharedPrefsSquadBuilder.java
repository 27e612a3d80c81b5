/*
 * Stores squads built by the user in the "dateienfut" preferences, each as a name, formation,
 * rating, chemistry and eleven player ids under index-numbered keys, and rebuilds Squad objects
 * from them. Adding and removing work on ALLESPIELER.SQUADS itself when it is set, and otherwise
 * on a list freshly read from storage. The whole list is then rewritten. Unlike the draft store,
 * squads are written and read in list order, with no reversing.
 */
package garrozo.tapsoft.com.packopenerforfut18.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Squad;

public class SharedPrefsSquadBuilder {

    Context ctx;
    /**
     * After an add or remove while SQUADS is set, this is the same object as ALLESPIELER.SQUADS.
     */
    public ArrayList<Squad> allSquadList;

    public SharedPrefsSquadBuilder(Context ctx) {
        this.ctx = ctx;
    }

    public void addSquadToSquads(Squad squad){

        if(ALLESPIELER.SQUADS == null) {
            alleSquadsAuslesen();
        }else{
            // This is the shared list, not a copy.
            allSquadList = ALLESPIELER.SQUADS;
        }
        allSquadList.add(squad);
        alleSquadsSpeichern();
    }

    public void alleSquadsSpeichern() {
        SharedPreferences prefs = ctx.getSharedPreferences("dateienfut", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("squadCount", allSquadList.size());

        // Keys of a squad at an index past the new count stay in the file but are not read, since
        // reading stops at squadCount.
        for (int i = 0; i < allSquadList.size(); i++) {
            editor.putString("squadNr" + i, allSquadList.get(i).getSquadName());
            editor.putString("formation" + i, allSquadList.get(i).getFormation());
            editor.putInt("rating" + i, allSquadList.get(i).getRating());
            editor.putInt("chemistry" + i, allSquadList.get(i).getChemistry());

            // Only the first eleven slots are saved, so each squad must have at least eleven. An
            // empty slot is written as 0.
            for (int j = 0; j < 11; j++) {
                if(allSquadList.get(i).getPlayers().get(j) != null) {
                    editor.putInt(i + "cardIdSb" + j, allSquadList.get(i).getPlayers().get(j).getId());
                }else{
                    editor.putInt(i + "cardIdSb" + j, 0);
                }
            }
        }
        editor.commit();
        editor.apply();
    }

    public void removeSquad(int i) {

        if(ALLESPIELER.SQUADS == null) {
            alleSquadsAuslesen();
        }else{
            allSquadList = ALLESPIELER.SQUADS;
        }
        allSquadList.remove(allSquadList.remove(i));
        alleSquadsSpeichern();
    }

    public void alleSquadsAuslesen() {
        allSquadList = new ArrayList<>();
        allSquadList.clear();

        SharedPreferences prefs = ctx.getSharedPreferences("dateienfut", Context.MODE_PRIVATE);
        int size = prefs.getInt("squadCount", 0);

        for (int i = 0; i < size; i++) {
            String squadname = prefs.getString("squadNr" + i, null);
            String formation = prefs.getString("formation" + i, null);
            // Missing rating or chemistry keys fall back to 70.
            int rating = prefs.getInt("rating" + i, 70);
            int chemistry = prefs.getInt("chemistry" + i, 70);

            ArrayList<Player> spieler = new ArrayList<>();
            for (int j = 0; j < 11; j++) {
                // Each squad comes back with exactly eleven slots, null where the id is 0 or
                // matches no player.
                spieler.add(getPlayerByID(prefs.getInt(i + "cardIdSb" + j, 0)));
            }
            allSquadList.add(new Squad(spieler, formation, squadname, rating, chemistry));
        }
    }

    public ArrayList<Squad> getAllSquadList() {
        return allSquadList;
    }

    /**
     * Returns the last player with this id, or null if there is none.
     */
    public Player getPlayerByID(int ID){
        Player player=null;
        for (Player p : ALLESPIELER.ALLESPIELER) {
            if(p.getId()==ID){
                player = p;
            }
        }
        return player;
    }
}
