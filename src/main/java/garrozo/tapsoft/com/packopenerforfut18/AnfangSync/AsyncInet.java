/*
 * Runs its downloads while MainActivity.asyncInetRunning is true, then on the UI thread copies the
 * parsed lightning packs into the MainActivity passed as the context. Every step shares one try
 * block whose exceptions are only printed. A failed player download therefore also skips the
 * lightning download, leaving the pack list empty, so the activity's list ends up cleared.
 */
package garrozo.tapsoft.com.packopenerforfut18.AnfangSync;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.OpenPacks.LightningPack;

/**
 * Downloads the player list and lightning pack data; the player file is saved locally only when it
 * looks complete and differs in size. The server's address is the system property "dataserver".
 */
public class AsyncInet extends AsyncTask<Void, Void, Void> {

    Context ctx;
    String jsonData2;
    ArrayList<LightningPack> lightningPacks = new ArrayList<>();

    /**
     * The context has to be a MainActivity, because onPostExecute casts it to one.
     */
    public AsyncInet(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        // Set here on the background thread and reset in onPostExecute on the UI thread.
        MainActivity.asyncInetRunning = true;

        String jsonData = "";
        try {
            //Connect
            URL url = new URL(System.getProperty("dataserver", "https://files.example") + "/playersfut19.json");
            BufferedReader bReader = new BufferedReader(
                    new InputStreamReader(url.openStream(), "utf-8"));
            StringBuilder stringBuilder = new StringBuilder();

            //Read Server Response
            String line = null;
            while ((line = bReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bReader.close();
            jsonData = stringBuilder.toString();

            int playerCount;

            JSONArray jsonArray = new JSONArray(jsonData);

            playerCount = jsonArray.length();

            // Compares against the list loaded by AsyncGetPlayers, so ALLESPIELER.ALLESPIELER has
            // to be filled before this task runs. A download with the same count as the local list
            // is not saved. One with 400 or fewer entries is treated as incomplete, e.g. 350
            // players are ignored.
            if (playerCount != ALLESPIELER.ALLESPIELER.size()){
                if (playerCount>400) {
                    new ReadAndSaveJSON().writeToFile(jsonData, ctx);
                    ALLESPIELER.ALLESPIELERsynced = new ArrayList<>();
                    // Only ALLESPIELERsynced takes the new players; the list already in use stays
                    // as it was until the saved file is read again.
                    ALLESPIELER.ALLESPIELERsynced = new ReadAndSaveJSON().jsonStringToArray(jsonData);
                }
            }

            // This second file is read with the platform's default charset, whereas the player
            // file is read as UTF-8.
            url = new URL(System.getProperty("dataserver", "https://files.example") + "/lightningjson.json");
            bReader = new BufferedReader(
                    new InputStreamReader(url.openStream()));

            stringBuilder = new StringBuilder();
            line = null;

            while ((line = bReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bReader.close();

            jsonData2 = stringBuilder.toString();

            jsonArray = new JSONArray(jsonData2);
            lightningPacks = new ArrayList<>();

            if (jsonArray.length()>0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Every entry needs a string timeleft and an int specialcode. A missing key
                    // throws and ends the loop, and the packs parsed before it are still handed to
                    // the activity.
                    lightningPacks.add(new LightningPack(jsonArray.getJSONObject(i).getString("timeleft"), jsonArray.getJSONObject(i).getInt("specialcode")));
                }
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        MainActivity.asyncInetRunning = false;

        ((MainActivity)ctx).lightningPacks.clear();
        // When nothing was parsed, the activity's list stays empty after the clear above.
        if (lightningPacks.size()>0){
            ((MainActivity)ctx).lightningPacks.addAll(lightningPacks);
        }
    }
}
