/*
 * Pairs a draft's list of five-player groups with the index of its chosen formation; both values
 * are fixed by the constructor, and the getter returns the same list object, so it is shared with
 * the caller.
 */
package garrozo.tapsoft.com.packopenerforfut18.Online;

import java.util.ArrayList;

public class OnlineDraftObject {

ArrayList<OnlineFivePlayers> onlineFivePlayersArrayList;
int indexFormation;

    public OnlineDraftObject(ArrayList<OnlineFivePlayers> onlineFivePlayersArrayList,int indexFormation) {
        this.onlineFivePlayersArrayList = onlineFivePlayersArrayList;
        this.indexFormation = indexFormation;
    }

    public ArrayList<OnlineFivePlayers> getOnlineFivePlayersArrayList() {
        return onlineFivePlayersArrayList;
    }

    public int getIndexFormation() {
        return indexFormation;
    }
}
