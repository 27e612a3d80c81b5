package garrozo.tapsoft.com.packopenerforfut18.Online;

import android.support.v4.app.Fragment;

// Bare screen so that the app builds and starts; its own issue completes it.
public class OnlineDraft extends Fragment {
    public void setCardChemLinksAllChemAndRating() {}
    OnlineDraftObject makeDraftObject() { return new OnlineDraftObject(new java.util.ArrayList<OnlineFivePlayers>(), 0); }
    int getPlayersAmount() { return 0; }
    int getChemistry() { return 0; }
    int getRating() { return 0; }
    void createSummary() {}
}
