/*
 * Keeps the quick-draft record in the "dateienfut" preferences: win, draw and loss counters plus a
 * list with the rating of each recorded result. Each of addWin, addDraw and addLoose raises its
 * own counter by reading the current value and writing it plus one. It then appends the given
 * rating to the list, which is read whole and written back whole.
 */
package garrozo.tapsoft.com.packopenerforfut18.SharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class SharedPrefsQuickDraftRecord {

    public SharedPrefsQuickDraftRecord() {
    }

    public int[] getQuickDraftRecord(Context ctx){
        SharedPreferences prefs = ctx.getSharedPreferences("dateienfut", Context.MODE_PRIVATE);
        // The array holds wins, draws and losses in that order. Missing keys count as 0, so a
        // first run gives {0, 0, 0}.
        return new int[]{prefs.getInt("winsqd",0), prefs.getInt("drawsqd",0), prefs.getInt("lossesqd",0)};
    }

    public void addWin(Context ctx,int rating){
        SharedPreferences prefs = ctx.getSharedPreferences("dateienfut", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Read, then write: with 4 stored wins this writes 5.
        editor.putInt("winsqd", getQuickDraftRecord(ctx)[0]+1);
        editor.commit();
        editor.apply();

        // The rating is appended in a separate write after the counter has been saved.
        addRatingToList(ctx, rating);
    }

    public void addDraw(Context ctx, int rating){
        SharedPreferences prefs = ctx.getSharedPreferences("dateienfut", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("drawsqd", getQuickDraftRecord(ctx)[1]+1);
        editor.commit();
        editor.apply();

        addRatingToList(ctx, rating);
    }

    public void addLoose(Context ctx, int rating){
        SharedPreferences prefs = ctx.getSharedPreferences("dateienfut", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("lossesqd", getQuickDraftRecord(ctx)[2]+1);
        editor.commit();
        editor.apply();

        addRatingToList(ctx, rating);
    }

    private void saveDraftRatings(ArrayList<Integer> ratings, Context ctx){

        SharedPreferences prefs = ctx.getSharedPreferences("dateienfut", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The count and the values go through one editor, so the list and its size are saved
        // together.
        editor.putInt("qdratingsize", ratings.size());
        for (int i = 0; i <ratings.size() ; i++) {
            editor.putInt("qdrating"+i, ratings.get(i));
        }

        editor.commit();
        editor.apply();
    }

    public ArrayList<Integer> readDraftRatings(Context ctx){
        ArrayList<Integer> ratings = new ArrayList<>();
        SharedPreferences prefs = ctx.getSharedPreferences("dateienfut", Context.MODE_PRIVATE);
        int size =  prefs.getInt("qdratingsize", 0);

        for (int i = 0; i < size ; i++) {
            ratings.add(prefs.getInt("qdrating"+i, 0));
        }
        return ratings;
    }

    /**
     * Copies the stored ratings, appends one and rewrites them all. With three stored ratings,
     * this writes qdratingsize 4 and qdrating0 to qdrating3.
     */
    private void addRatingToList(Context ctx, int rating){
        ArrayList<Integer> ratings = new ArrayList<Integer>();
        ratings.addAll(readDraftRatings(ctx));
        ratings.add(rating);
        saveDraftRatings(ratings, ctx);
    }
}
