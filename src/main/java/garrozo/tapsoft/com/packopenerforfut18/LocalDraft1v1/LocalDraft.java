package garrozo.tapsoft.com.packopenerforfut18.LocalDraft1v1;

import garrozo.tapsoft.com.packopenerforfut18.Draft.Draft;
import garrozo.tapsoft.com.packopenerforfut18.Draft.DraftSummary_Object;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;

/**
 * Player 1's page of the local draft: Draft's picking, one action a turn (formation, captain or a
 * pick), each handing the turn to the other page. Picks are open only while this page is shown.
 */
public class LocalDraft extends Draft {

    int page() {
        return 0;
    }

    @Override
    protected void startTurn() {
        if (formation == null) {
            showFormationDialog();
        }
    }

    @Override
    protected void afterFormation() {
        afterPick();
    }

    @Override
    protected void afterPick() {
        ((MainActivity) getActivity()).localDraftHolder.swipeViewPager(1 - page());
    }

    @Override
    protected boolean canPick() {
        return super.canPick() && ((MainActivity) getActivity()).localDraftHolder.nonsw_viewPager.getCurrentItem() == page();
    }

    // Only the page on screen writes the toolbar, as LocalDraftHolder's onPageSelected does.
    @Override
    protected void setChemistryAndRating(int chemTotal) {
        if (((MainActivity) getActivity()).localDraftHolder.nonsw_viewPager.getCurrentItem() == page()) {
            super.setChemistryAndRating(chemTotal);
        }
    }

    DraftSummary_Object getSummary() {
        return draftHelper.getDraftSummaryObject(players, getPitchPlayers(), chemistry, rating, getActivity());
    }

    public void createSummary1() {
        ((MainActivity) getActivity()).onlineDraftSummaryObject = getSummary();
    }
}
