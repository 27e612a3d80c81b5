package garrozo.tapsoft.com.packopenerforfut18.LocalDraft1v1;

import android.support.v4.app.Fragment;

// Bare screen so that the app builds and starts; its own issue completes it.
public class LocalDraft extends Fragment {
    public void setCardChemLinksAllChemAndRating() {}
    public void loadCaptain() {}
    public void createSummary1() {}
    public int getPlayersAmount() { return 0; }
}
