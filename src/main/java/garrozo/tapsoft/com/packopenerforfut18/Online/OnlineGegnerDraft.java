package garrozo.tapsoft.com.packopenerforfut18.Online;

import android.support.v4.app.Fragment;

// Bare screen so that the app builds and starts; its own issue completes it.
public class OnlineGegnerDraft extends Fragment {
    public android.view.View lineView;
    public void setCardChemLinksAllChemAndRating() {}
    void setPick(int slot, garrozo.tapsoft.com.packopenerforfut18.Classes.Player p) {}
    void createSummary2(int chemistry, int rating) {}
}
