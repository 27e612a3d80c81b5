/*
 * Keeps a list of pack ids in the "dateienfut" preferences, stored as a count under
 * "mypackstoopensize" plus one "mypacktoopen" key per index. Every change reads the full list,
 * edits it and writes it all back. Ids of 0 are skipped on read.
 */
package garrozo.tapsoft.com.packopenerforfut18.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class SharedPrefsMyPacksToOpen {

    public ArrayList<Integer> getAllPackIds(Context ctx){
        ArrayList<Integer> ids = new ArrayList<>();
        SharedPreferences prefs = ctx.getSharedPreferences("dateienfut", Context.MODE_PRIVATE);

        int size = prefs.getInt("mypackstoopensize", 0);

        for (int i = 0; i < size; i++) {
            int id = prefs.getInt("mypacktoopen"+i, 0);
            // Slots holding 0 are skipped, so a read can return fewer ids than the stored count.
            if(id!=0) {
                ids.add(id);
            }
        }
        return ids;
    }

    public void addPackId(int id, Context ctx){
        ArrayList<Integer> allIds;
        allIds = getAllPackIds(ctx);
        // The same id can be added more than once, since each add simply appends.
        allIds.add(id);
        savePackIds(allIds, ctx);
    }

    public void savePackIds(ArrayList<Integer> ids, Context ctx){
        SharedPreferences prefs = ctx.getSharedPreferences("dateienfut", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("mypackstoopensize", ids.size());

        for (int i = 0; i < ids.size(); i++) {
            editor.putInt("mypacktoopen"+i, ids.get(i));
        }
        editor.commit();
        editor.apply();
    }

    public void removePackId(int id, Context ctx){
        ArrayList<Integer> neueListe = new ArrayList<>();
        neueListe.addAll(getAllPackIds(ctx));
        // Only the first occurrence is removed, and an absent id leaves the list unchanged but
        // still rewritten. indexOf boxes the id to find it, while remove(int) removes by position.
        if(neueListe.contains(id)) {
            int index = neueListe.indexOf(id);
            neueListe.remove(index);
        }
        savePackIds(neueListe, ctx);
    }
}
