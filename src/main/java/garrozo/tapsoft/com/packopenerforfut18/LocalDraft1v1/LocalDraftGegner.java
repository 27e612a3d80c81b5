package garrozo.tapsoft.com.packopenerforfut18.LocalDraft1v1;

import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;

/**
 * Player 2's page: as LocalDraft, but LocalDraftHolder asks for its formation in round 2, and it
 * hands the turn to page 0.
 */
public class LocalDraftGegner extends LocalDraft {

    @Override
    int page() {
        return 1;
    }

    @Override
    protected void startTurn() {
    }

    public void createSummary2() {
        ((MainActivity) getActivity()).onlineDraftSummaryObject2 = getSummary();
    }
}
