package garrozo.tapsoft.com.packopenerforfut18.Online;

import android.content.Context;

import java.util.ArrayList;
import java.util.Random;

import garrozo.tapsoft.com.packopenerforfut18.Classes.Captain;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.Draft.Draft;
import garrozo.tapsoft.com.packopenerforfut18.Draft.DraftSummary_Object;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;

/**
 * The own page of an online quick draft: the formation and the five offered for each pick come
 * from the setup both sides share, and each pick goes to the opponent.
 */
public class OnlineDraft extends Draft {

    int slotShown;

    /**
     * The setup the room's creator makes: a formation index, five captains (group 0) and five for
     * each slot 1..23, drawn as the single-player draft draws them.
     */
    static OnlineDraftObject makeDraftObject(Context context) {
        OnlineDraft d = new OnlineDraft();
        int index = new Random().nextInt(d.formationslist.size());
        d.formation = d.formationslist.get(index);
        d.setzeFormGetLayoutId();
        ArrayList<OnlineFivePlayers> groups = new ArrayList<>();
        for (int slot = 0; slot <= 23; slot++) {
            ArrayList<Player> five = new ArrayList<>();
            for (Captain c : d.draftHelper.get5CaptainsForDialog(d.positionsOf(slot), d.draftHelper.getRandomNum1To3(), new ArrayList<Player>(), context)) {
                five.add(c.getPlayer());
            }
            groups.add(new OnlineFivePlayers(five));
        }
        return new OnlineDraftObject(groups, index);
    }

    String[] positionsOf(int slot) {
        return slot == 0 ? currentPositionNames : new String[]{currentPositionNames[(slot - 1) % 11]};
    }

    @Override
    protected void startTurn() {
        ((MainActivity) getActivity()).setToolbar("onlineDraftHolder");
        if (formation == null) {
            formation = formationslist.get(((MainActivity) getActivity()).playOnlineHelper.onlineDraftObject.getIndexFormation());
            loadFormation();
            afterFormation();
        }
    }

    @Override
    protected void showFive(String title, String[] positions, int slot) {
        slotShown = slot;
        super.showFive(title, positions, slot);
    }

    /**
     * The slot's five from the setup, without players already in this squad; a place so freed is
     * filled with one drawn as the single-player draft draws.
     */
    @Override
    protected ArrayList<Captain> getFive(String[] positions) {
        ArrayList<Player> five = new ArrayList<>();
        for (Player p : ((MainActivity) getActivity()).playOnlineHelper.onlineDraftObject.getOnlineFivePlayersArrayList().get(slotShown).getFivePlayers()) {
            if (!draftHelper.getAllBaseIdsOfPlayers(players).contains(p.getBaseId())) {
                five.add(p);
            }
        }
        if (five.size() < 5) {
            for (Captain c : super.getFive(positions)) {
                if (five.size() < 5 && !draftHelper.getAllBaseIdsOfPlayers(five).contains(c.getPlayer().getBaseId())) {
                    five.add(c.getPlayer());
                }
            }
        }
        ArrayList<Captain> captains = new ArrayList<>();
        for (Player p : five) {
            captains.add(draftHelper.makePlayerCaptain(p, positions));
        }
        return captains;
    }

    @Override
    protected void setPick(Player p, int slot) {
        super.setPick(p, slot);
        ((MainActivity) getActivity()).playOnlineHelper.sendPick(slot, p);
    }

    @Override
    protected void afterPick() {
    }

    DraftSummary_Object getSummary(int chemistry, int rating) {
        return draftHelper.getDraftSummaryObject(players, getPitchPlayers(), chemistry, rating, getActivity());
    }
}
