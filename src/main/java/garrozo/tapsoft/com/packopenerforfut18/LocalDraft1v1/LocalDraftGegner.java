package garrozo.tapsoft.com.packopenerforfut18.LocalDraft1v1;

import android.support.v4.app.Fragment;

// Bare screen so that the app builds and starts; its own issue completes it.
public class LocalDraftGegner extends Fragment {
    public void setCardChemLinksAllChemAndRating() {}
    public void showFormationDialog() {}
    public void loadCaptain() {}
    public void createSummary2() {}
}
