/*
 * Supplies the full player list from JSON. It prefers the copy that AsyncInet saves in app-private
 * storage as allplayers.txt and falls back to the bundled allplayers.json asset. readFromFile and
 * loadJSONFromAsset return raw text, writeToFile stores downloaded text, and jsonStringToArray
 * turns a JSON array into Player objects. Read and parse errors are logged instead of thrown, so
 * callers get an empty string, null or a partial list, never an exception.
 */
package garrozo.tapsoft.com.packopenerforfut18.AnfangSync;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;

public class ReadAndSaveJSON {

    public ArrayList<Player> returnAllPlayers(Context ctx) {

        ArrayList<Player> listOfAllPlayers = new ArrayList<>();

        String jsonString = readFromFile(ctx);

        // readFromFile returns an empty string when the file is missing, so a first start without
        // a saved download reaches the asset through this check.
        if (jsonString == null || jsonString.equals("")) {
            jsonString = loadJSONFromAsset(ctx);
        }

        // Parse errors leave only the players read before the failing entry.
        listOfAllPlayers = jsonStringToArray(jsonString);
        return listOfAllPlayers;
    }

    public String loadJSONFromAsset(Context ctx) {
        String json = null;
        try {
            InputStream is = ctx.getAssets().open("allplayers.json");
            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    public void writeToFile(String jsonToBeSaved, Context ctx) {
        try {
            // MODE_PRIVATE replaces any existing file, so each save overwrites the stored player
            // list as a whole.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(ctx.openFileOutput("allplayers.txt", ctx.MODE_PRIVATE));
            outputStreamWriter.write(jsonToBeSaved);
            outputStreamWriter.close();

        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    public String readFromFile(Context ctx) {

        try {
            InputStream inputStream = ctx.openFileInput("allplayers.txt");

            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                // readLine drops the line breaks, so multi-line JSON is joined into one string,
                // which the JSON parser accepts.
                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                return stringBuilder.toString();
            }
            return null;
        } catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        }

        // Reached only after one of the logged exceptions above.
        return "";
    }

    /**
     * Package-private; used by returnAllPlayers and AsyncInet. All twenty keys below are required.
     * An entry missing one, or holding a non-numeric value for an int, stops parsing there and
     * returns the players before it.
     */
    ArrayList<Player> jsonStringToArray(String jsonString) {

        ArrayList<Player> pls = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(jsonString);

            for (int i = 0; i < jsonArray.length(); i++) {
                String paramName = jsonArray.getJSONObject(i).getString("name");
                int paramRating = jsonArray.getJSONObject(i).getInt("rating");
                String paramPosition = jsonArray.getJSONObject(i).getString("position");
                int paramPAC = jsonArray.getJSONObject(i).getInt("pac");
                int paramDRI = jsonArray.getJSONObject(i).getInt("dri");
                int paramSHO = jsonArray.getJSONObject(i).getInt("sho");
                int paramDEF = jsonArray.getJSONObject(i).getInt("def");
                int paramPAS = jsonArray.getJSONObject(i).getInt("pas");
                int paramPHY = jsonArray.getJSONObject(i).getInt("phy");
                String paramFaceLink = jsonArray.getJSONObject(i).getString("face_link");
                String paramClubLink = jsonArray.getJSONObject(i).getString("club_link");
                String paramClubLinkLight = jsonArray.getJSONObject(i).getString("club_link_light");
                String paramNationLink = jsonArray.getJSONObject(i).getString("nation_link");
                String paramClub = jsonArray.getJSONObject(i).getString("club");
                String paramLeague = jsonArray.getJSONObject(i).getString("league");
                int paramLeagueid = jsonArray.getJSONObject(i).getInt("leagueid");
                String paramNation = jsonArray.getJSONObject(i).getString("nation");
                int paramColorId = jsonArray.getJSONObject(i).getInt("colorid");
                int paramBaseid = jsonArray.getJSONObject(i).getInt("baseid");
                int paramId = jsonArray.getJSONObject(i).getInt("id");

                // The argument order has to match Player's constructor exactly: many neighbouring
                // parameters share a type, so a swap would still compile.
                pls.add(new Player(paramName, paramRating, paramPosition, paramPAC, paramDRI, paramSHO, paramDEF, paramPAS, paramPHY, paramFaceLink, paramClubLink, paramClubLinkLight, paramNationLink,
                        paramClub, paramLeague, paramLeagueid, paramNation, paramColorId, paramBaseid, paramId));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return pls;
    }
}
