/*
 * Keeps the squad in the 23-slot players list and drives every choice through MaterialDialog
 * lists. Choosing a formation calls afterFormation, which here asks for the captain. Each chosen
 * player goes through setPick, which stores him, sets up his card and recomputes chemistry and
 * rating, and then through afterPick. onViewCreated calls startTurn last, after the cards and
 * listeners are in place. Saving copies the list into a Squad stored by SharedPrefsDrafts.
 */
package garrozo.tapsoft.com.packopenerforfut18.Draft;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.AsyncGetPlayers;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Captain;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Squad;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;
import garrozo.tapsoft.com.packopenerforfut18.SavedDrafts.SavedDraft;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsDrafts;
import garrozo.tapsoft.com.packopenerforfut18.SquadBuilder.SquadBuild_Fragment;

/**
 * SavedDraft's pitch filled by picking: a formation, a captain of five, then one of five for each
 * tapped empty slot until all 23 are filled. The squad lives in players, not in the views, so a
 * new view shows it again. Pages that draft differently (local, online) override the hooks
 * startTurn, afterFormation, afterPick, canPick and getFive.
 */
public class Draft extends SavedDraft {

    /**
     * Slot i+1 of the 23 (1..11 pitch, 12..23 bench and reserves); null while empty.
     */
    protected ArrayList<Player> players = new ArrayList<>(Collections.<Player>nCopies(23, null));
    /**
     * Latest values from setChemistryAndRating. They are passed to the summary and to the saved
     * Squad.
     */
    public int chemistry, rating;
    /**
     * The open dialog of five, dismissed with the page's view.
     */
    MaterialDialog fiveDialog;

    {
        // Sets formationslist to these 25 choices after SavedDraft's constructor has run.
        // OnlineDraft draws its random formation index from this list.
        formationslist = new ArrayList<>(Arrays.asList("4-3-3", "4-3-3 (2)", "4-3-3 (3)", "4-3-3 (4)", "4-3-3 (5)",
                "4-3-2-1", "3-4-1-2", "3-5-2", "3-4-2-1", "3-4-3", "4-1-2-1-2", "4-1-2-1-2 (2)", "4-3-1-2", "4-1-4-1",
                "4-2-3-1", "4-2-3-1 (2)", "4-2-2-2", "4-4-2", "4-4-2 (2)", "4-4-1-1", "4-5-1", "4-5-1 (2)", "5-3-2",
                "5-2-1-2", "5-2-2-1"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.draft_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ((MainActivity) getActivity()).setToolbar("draft");
        // With a formation already chosen, loadFormation lays it out in the new view and attaches
        // the slot listeners again. The picks themselves stay in players.
        if (formation != null) {
            loadFormation();
        }
        view.findViewById(R.id.swipe_savedraft_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSaveDialog();
            }
        });
        startTurn();
    }

    /**
     * The single-player draft: coming back to it costs nothing, and the check icon finishes it.
     */
    protected void startTurn() {
        ((MainActivity) getActivity()).payForDraft = false;
        ((MainActivity) getActivity()).save_iv.setVisibility(getPlayersAmount() == 23 ? View.VISIBLE : View.INVISIBLE);
        ((MainActivity) getActivity()).save_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is checked again when the icon is tapped, so a tap before the squad is
                // full does nothing.
                if (getPlayersAmount() == 23) {
                    draftHelper.setDataForOfflineDraftSummaryInMainActivity(players, getPitchPlayers(), chemistry, rating, getActivity());
                    ((MainActivity) getActivity()).changeFragment("draftSummary");
                }
            }
        });
        if (formation == null) {
            showFormationDialog();
        }
    }

    protected void afterFormation() {
        loadCaptain();
    }

    protected void afterPick() {
        ((MainActivity) getActivity()).save_iv.setVisibility(getPlayersAmount() == 23 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Slots can be tapped once the captain is in.
     */
    protected boolean canPick() {
        // Zero until the captain's pick is stored, so taps on slots are ignored before then.
        return getPlayersAmount() > 0;
    }

    protected ArrayList<Captain> getFive(String[] positions) {
        // Passes the current players and a random number from getRandomNum1To3 to draftHelper,
        // which builds the five.
        return draftHelper.get5CaptainsForDialog(positions, draftHelper.getRandomNum1To3(), players, getActivity());
    }

    public void showFormationDialog() {
        dialog("CHOOSE FORMATION").items(formationslist).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                formation = text.toString();
                loadFormation();
                afterFormation();
            }
        }).show();
    }

    public void loadCaptain() {
        // Offers all of the formation's position names, and slot 0 lets each captain go to his own
        // position.
        showFive("CHOOSE YOUR CAPTAIN", currentPositionNames, 0);
    }

    /**
     * slot 0 places the chosen one at his Captain position; any other slot takes him as he is.
     */
    protected void showFive(String title, String[] positions, final int slot) {
        // Built once for each dialog. The callback's position indexes this same list, so the
        // player stored is the row that was shown.
        final ArrayList<Captain> five = getFive(positions);
        ArrayList<String> names = new ArrayList<>();
        for (Captain c : five) {
            names.add(c.getPlayer().getRating() + "  " + c.getPlayer().getPosition() + "  " + c.getPlayer().getName());
        }
        fiveDialog = dialog(title).items(names).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                Captain c = five.get(position);
                // Example: a captain whose getPositionInSquad gives 7 lands in slot 7, and a pick
                // from a tap on slot 15 lands in slot 15.
                setPick(c.getPlayer(), slot == 0 ? c.getPositionInSquad() : slot);
                afterPick();
            }
        }).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed here, so no pick can be made after the cards it would update are gone.
        if (fiveDialog != null) {
            fiveDialog.dismiss();
        }
    }

    protected void setPick(Player p, int slot) {
        // Slots are 1-based and list indexes 0-based: slot 1 is index 0 and slot 23 is index 22.
        players.set(slot - 1, p);
        setUpCard(p, slot);
        setCardChemLinksAllChemAndRating();
    }

    @Override
    protected void loadFormation() {
        super.loadFormation();
        for (int i = 1; i <= 23; i++) {
            final int slot = i;
            // Slots 1 to 11 are the pitch cards, and slots 12 to 23 come from getCardSubRes.
            View card = slot <= 11 ? sCardsList.get(slot - 1) : getCardSubRes(slot);
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A bench slot 12..23 backs up pitch slot 1..11 in turn (23 a second keeper).
                    if (canPick() && players.get(slot - 1) == null) {
                        // Example: slot 15 gives (15 - 1) % 11 = 3, so the list is for
                        // currentPositionNames[3]. Slot 12 maps to index 0.
                        showFive("CHOOSE A PLAYER", new String[]{currentPositionNames[(slot - 1) % 11]}, slot);
                    }
                }
            });
        }
    }

    @Override
    protected ArrayList<Player> getDraftPlayers() {
        return players;
    }

    @Override
    protected void setChemistryAndRating(int chemTotal) {
        // Caps the total at 100, so a total of 104 shows as 100.
        chemistry = chemTotal <= 100 ? chemTotal : 100;
        rating = Math.round(SquadBuild_Fragment.getRatingOfSquad(sCardsList));
        ((MainActivity) getActivity()).setChemistryBarProgress(chemistry);
        ((MainActivity) getActivity()).setRatingBar(rating);
    }

    public int getPlayersAmount() {
        // Counts filled slots as 23 minus the nulls, so the captain alone gives 1.
        return 23 - Collections.frequency(players, null);
    }

    protected ArrayList<Player> getPitchPlayers() {
        // Copies slots 1 to 11, so changes to the returned list do not touch players.
        return new ArrayList<>(players.subList(0, 11));
    }

    void showSaveDialog() {
        dialog("SAVE DRAFT").cancelable(true).input("Draft Name", "", new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                // An empty name saves nothing and only shows a toast.
                if (TextUtils.isEmpty(input.toString())) {
                    MainActivity.showToast("THE DRAFT NAME IS EMPTY", getActivity(), false);
                } else {
                    // The list is copied, so later picks on this page do not change the saved
                    // Squad's list.
                    new SharedPrefsDrafts(getActivity()).addSquadToSquads(new Squad(new ArrayList<>(players), formation, input.toString(), rating, chemistry));
                    // Runs the loader on the thread pool rather than on AsyncTask's default serial
                    // queue.
                    new AsyncGetPlayers(getActivity(), false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    MainActivity.showToast("Draft saved", getActivity(), false);
                }
            }
        }).show();
    }

    MaterialDialog.Builder dialog(String title) {
        // Loads the condensed font from assets on every call. The builder is not cancelable by
        // default, which showSaveDialog overrides.
        Typeface typeface_cond = Typeface.createFromAsset(getActivity().getAssets(), "cond.otf");
        return new MaterialDialog.Builder(getActivity()).title(title).cancelable(false)
                .typeface(Typeface.create(typeface_cond, Typeface.BOLD), typeface_cond);
    }
}
