package garrozo.tapsoft.com.packopenerforfut18.Online;

import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;

/**
 * The opponent's page of an online quick draft, read-only: it shows the picks the opponent sends
 * and keeps those that arrive before its view exists (lineView is null until then).
 */
public class OnlineGegnerDraft extends OnlineDraft {

    @Override
    protected void afterFormation() {
    }

    @Override
    protected boolean canPick() {
        return false;
    }

    @Override
    protected void setPick(Player p, int slot) {
        players.set(slot - 1, p);
        if (lineView != null) {
            setUpCard(p, slot);
            setCardChemLinksAllChemAndRating();
        }
    }

    // The toolbar shows the side whose tab is on screen.
    @Override
    protected void setChemistryAndRating(int chemTotal) {
        if (((MainActivity) getActivity()).onlineDraftHolder.viewPager.getCurrentItem() == 1) {
            super.setChemistryAndRating(chemTotal);
        }
    }
}
