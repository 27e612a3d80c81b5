/*
 * Stores opened packs in the "dateienfut" preferences, each as a name and its player-card ids
 * under index-numbered keys, and rebuilds Pack objects from them. Adding or removing changes
 * ALLESPIELER.PACKS in place when it is set, and otherwise a list freshly read from storage. The
 * whole list is then rewritten. Ids resolve to players through ALLESPIELER.ALLESPIELER.
 */
package garrozo.tapsoft.com.packopenerforfut18.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Pack;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;

public class SharedPrefsPacks {

    Context ctx;
    /**
     * This field is public. After an add or remove while PACKS is set, it is the same object as
     * ALLESPIELER.PACKS.
     */
    public ArrayList<Pack> allPacksList;

    public SharedPrefsPacks(Context ctx) {
        this.ctx = ctx;
    }

    public void addPackToPacks(Pack pack){

        if(ALLESPIELER.PACKS == null) {
            allePacksAuslesen();
        }else{
            // This is the shared list, not a copy, so the change shows wherever PACKS is read.
            allPacksList = ALLESPIELER.PACKS;
        }
        allPacksList.add(pack);
        allePacksSpeichern();
    }

    public void allePacksSpeichern() {
        SharedPreferences prefs = ctx.getSharedPreferences("dateienfut", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();


        editor.putInt("packCount", allPacksList.size());
        for (int i = 0; i < allPacksList.size(); i++) {

            editor.putString("packNr" + i, allPacksList.get(i).getName());

            // Every card of the pack is written, with 0 for a null player. The read side looks
            // only at slots 0 to 8.
            for (int j = 0; j < allPacksList.get(i).getPlayerArrayList().size(); j++) {
                if(allPacksList.get(i).getPlayerArrayList().get(j) !=null) {
                    editor.putInt(i + "cardIdPack" + j, allPacksList.get(i).getPlayerArrayList().get(j).getId());
                }else{
                    editor.putInt(i + "cardIdPack" + j, 0);
                }
            }
            // Slots this pack does not fill are cleared, so the cards of a larger pack saved at
            // this index before are not read back with it.
            for (int j = allPacksList.get(i).getPlayerArrayList().size(); j < 9; j++) {
                editor.putInt(i + "cardIdPack" + j, 0);
            }
        }
        editor.commit();
        editor.apply();
    }

    public void removePack(int id) {

        if(ALLESPIELER.PACKS == null) {
            allePacksAuslesen();
        }else{
            allPacksList = ALLESPIELER.PACKS;
        }
        allPacksList.remove(allPacksList.remove(id));
        allePacksSpeichern();
    }

    public void allePacksAuslesen() {
        allPacksList = new ArrayList<>();
        allPacksList.clear();

        SharedPreferences prefs = ctx.getSharedPreferences("dateienfut", Context.MODE_PRIVATE);
        int size = prefs.getInt("packCount", 0);

        for (int i = 0; i < size; i++) {
            String packName = prefs.getString("packNr" + i, null);

            ArrayList<Player> spieler = new ArrayList<>();
            // read up to 9 card slots per pack, skipping empty ones
            for (int j = 0; j < 9; j++) {
                Player p = getPlayerByID(prefs.getInt(i + "cardIdPack" + j, 0));
                // Slots holding 0 or an unknown id give null and are left out. A pack saved with 5
                // cards has slots 5 to 8 set to 0, so it comes back with exactly those 5 players.
                if(p != null) {
                    spieler.add(p);
                }
            }

            allPacksList.add(new Pack(packName, spieler));
        }
    }

    public ArrayList<Pack> getAllPacksList() {
        return allPacksList;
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
