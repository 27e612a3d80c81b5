/*
 * Shows one saved draft read from MainActivity.currentDraftRead and lets the user delete it. The
 * formation string picks a formation layout in setzeFormGetLayoutId, along with two parallel
 * tables for its 11 starters: 1-based neighbour lists and position labels. loadFormation inflates
 * that layout, binds the 23 card views, fills them with the stored players and draws one red Link
 * per neighbour pair on lineView. setCardChemLinksAllChemAndRating then pairs each starter with
 * its linked cards and Link views to sum chemistry, while the bars show the figures stored with
 * the draft. The fields set by setzeFormGetLayoutId and initFormationObjects are shared state, so
 * that method must run first in each load.
 */
package garrozo.tapsoft.com.packopenerforfut18.SavedDrafts;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentFrameLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.AsyncGetPlayers;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.Classes.SmallCardFormationAndLink;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.Link;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.SmallCardFormation;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.SmallCardSubRes;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.SubsLayout;
import garrozo.tapsoft.com.packopenerforfut18.Draft.DraftHelper;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsDrafts;
import garrozo.tapsoft.com.packopenerforfut18.Sonstiges.GetRatingAndChemistry;

/**
 * The protected steps (getDraftPlayers, setChemistryAndRating, setzeFormGetLayoutId, setUpCard,
 * loadFormation) can be overridden by a subclass while it reuses the formation tables and line
 * drawing.
 */
public class SavedDraft extends Fragment{
    /**
     * Neighbour table of the formation in use, chosen by setzeFormGetLayoutId; row i belongs to
     * card i+1 and holds 1-based card numbers.
     */
    int[][] currentConnections;
    /**
     * Labels for the 11 starters, in the same order as the rows of currentConnections and set
     * together with it.
     */
    protected String[] currentPositionNames;
    protected DraftHelper draftHelper = new DraftHelper();
    protected View view;
    protected ArrayList<String> formationslist;
    protected String formation;
    FrameLayout formationHolder;
    /**
     * Starters, cards 1 to 11, found by id in the inflated formation layout.
     */
    SmallCardFormation smallCard1, smallCard2, smallCard3, smallCard4, smallCard5, smallCard6, smallCard7, smallCard8, smallCard9, smallCard10, smallCard11;
    /**
     * Substitute and reserve cards 12 to 23, reached by number through getCardSubRes.
     */
    SmallCardSubRes smallCard12, smallCard13, smallCard14, smallCard15, smallCard16, smallCard17, smallCard18, smallCard19, smallCard20, smallCard21, smallCard22, smallCard23;
    GetRatingAndChemistry getRatingAndChemistry;
    /**
     * Starters in card order, so index i is card i+1; values from the connection tables become
     * indices by subtracting 1.
     */
    protected ArrayList<SmallCardFormation> sCardsList;
    /**
     * Holds one Link view per drawn pair; lineExists and setCardChemLinksAllChemAndRating cast
     * every child to Link.
     */
    public PercentFrameLayout lineView;
    SubsLayout subsLayout;

    // For each card (index 0 = card 1), the 1-based positions of the cards it is linked to
    int[][] connections_433 = {{3, 4}, {3, 6}, {1, 2, 4, 7}, {1, 3, 5, 7}, {4, 8}, {2, 7, 9}, {10, 6, 8, 3, 4},
            {5, 7, 11}, {6, 10}, {7, 9, 11}, {8, 10}};
    /**
     * Like connections_433, every table here has 11 rows, one per starter, and the length of a row
     * is how many neighbours that card has.
     */
    int[][] connections_4332 = {{3, 4}, {3, 6}, {1, 2, 4, 7}, {1, 3, 5, 7}, {4, 8}, {2, 7, 8, 10, 9}, {6, 8, 3, 4},
            {5, 7, 11, 10, 6}, {6, 10}, {6, 8, 9, 11}, {8, 10}};
    int[][] connections_4333 = {{3, 4}, {3, 6}, {1, 2, 4, 6}, {1, 3, 5, 8}, {4, 8}, {9, 2, 3, 7}, {6, 8, 10},
            {5, 7, 11, 4}, {6, 10}, {9, 11, 7}, {8, 10}};
    int[][] connections_4334 = {{3, 4}, {3, 6, 9}, {1, 2, 4, 6}, {1, 3, 5, 8}, {4, 8, 11}, {9, 2, 3, 7}, {6, 8, 10},
            {5, 7, 4, 11}, {2, 6, 10}, {9, 11, 7}, {8, 10, 5}};
    int[][] connections_4335 = {{3, 4}, {9, 6, 3}, {1, 2, 4, 7}, {1, 3, 5, 7}, {4, 8, 11}, {2, 7, 10, 9}, {6, 8, 3, 4},
            {7, 11, 10, 5}, {2, 6, 10}, {6, 8, 9, 11}, {8, 10, 5}};
    int[][] connections_4321 = {{3, 4}, {6, 3}, {2, 1, 4, 6}, {1, 3, 5, 8}, {4, 8}, {2, 3, 7, 9}, {9, 11, 6, 8},
            {4, 5, 7, 11}, {6, 10, 7}, {9, 11}, {10, 8, 7}};
    int[][] connections_3412 = {{2, 3, 4}, {5, 3, 1}, {1, 2, 4, 6, 7}, {8, 3, 1}, {10, 2, 6}, {5, 9, 7, 3},
            {9, 6, 8, 3}, {11, 7, 4}, {10, 11, 6, 7}, {5, 9, 11}, {10, 9, 8}};
    int[][] connections_352 = {{2, 3, 4}, {5, 6, 1, 3}, {1, 2, 4, 6, 7}, {8, 3, 1, 7}, {10, 2, 6}, {5, 9, 7, 3, 2},
            {9, 6, 8, 3, 4}, {11, 7, 4}, {10, 11, 6, 7}, {5, 9, 11}, {10, 9, 8}};
    int[][] connections_3421 = {{2, 3, 4}, {5, 3, 1}, {1, 2, 4, 6, 7}, {8, 3, 1}, {9, 6, 2}, {3, 7, 5, 9},
            {6, 8, 11, 3}, {11, 7, 4}, {5, 6, 10}, {9, 11}, {8, 7, 10}};
    int[][] connections_343 = {{2, 3, 4}, {5, 3, 1}, {1, 2, 4, 6, 7}, {8, 3, 1}, {9, 6, 2}, {10, 5, 3, 7},
            {6, 8, 10, 3}, {11, 4, 7}, {10, 5}, {9, 11, 6, 7}, {10, 8}};
    int[][] connections_41212 = {{3, 4}, {3, 6}, {2, 1, 4, 7}, {7, 5, 1, 3}, {8, 4}, {10, 9, 7, 2}, {3, 4, 6, 8, 9},
            {5, 11, 9, 7}, {10, 11, 6, 8, 7}, {6, 9, 11}, {8, 9, 10}};
    int[][] connections_412122 = {{3, 4}, {3, 6}, {2, 1, 4, 7}, {7, 5, 1, 3}, {8, 4}, {10, 9, 7, 2}, {3, 4, 6, 8, 9},
            {5, 11, 9, 7}, {10, 11, 6, 8, 7}, {6, 9, 11}, {8, 9, 10}};
    int[][] connections_4312 = {{3, 4}, {3, 6}, {2, 1, 4, 6, 7}, {5, 1, 3, 7, 8}, {4, 8}, {10, 7, 2, 3},
            {9, 6, 8, 3, 4}, {11, 7, 5, 4}, {7, 10, 11}, {9, 11, 6}, {10, 9, 8}};
    int[][] connections_4141 = {{3, 4}, {3, 6}, {7, 8, 4, 2, 1}, {3, 1, 5, 9, 8}, {10, 4}, {11, 7, 2}, {11, 6, 3, 8, 9},
            {7, 9, 3, 4}, {11, 10, 4, 8, 7}, {11, 5, 9}, {6, 7, 9, 10}};
    int[][] connections_4231 = {{3, 4}, {3, 6}, {2, 6, 4, 1}, {1, 3, 5, 7}, {4, 7}, {2, 3, 8, 9}, {9, 10, 4, 5},
            {11, 9, 6}, {8, 10, 11, 6, 7}, {11, 9, 7}, {8, 9, 10}};
    int[][] connections_42312 = {{3, 4}, {8, 6, 3}, {1, 2, 4, 6}, {1, 3, 5, 7}, {4, 7, 10}, {2, 3, 8, 9}, {9, 10, 4, 5},
            {11, 9, 6, 2}, {7, 8, 10, 11, 6}, {11, 9, 7, 5}, {8, 9, 10}};
    int[][] connections_4222 = {{3, 4}, {3, 6}, {4, 1, 7, 2}, {3, 1, 5, 8}, {4, 9}, {2, 7, 10}, {6, 10, 8, 3},
            {7, 4, 9, 11}, {11, 8, 5}, {11, 6, 7}, {10, 8, 9}};
    int[][] connections_442 = {{3, 4}, {3, 6}, {4, 1, 2, 7}, {3, 1, 5, 8}, {4, 9}, {2, 7, 10}, {10, 6, 3, 8},
            {7, 4, 9, 11}, {11, 8, 5}, {11, 6, 7}, {10, 8, 9}};
    int[][] connections_4422 = {{3, 4}, {3, 6}, {4, 1, 2, 7}, {3, 1, 5, 8}, {4, 9}, {2, 7, 10}, {10, 6, 3, 8},
            {7, 4, 9, 11}, {11, 8, 5}, {11, 6, 7}, {10, 8, 9}};
    int[][] connections_4411 = {{3, 4}, {3, 6}, {7, 2, 4, 1}, {3, 1, 5, 8}, {4, 9}, {11, 2, 7}, {10, 8, 6, 3},
            {10, 9, 7, 4}, {5, 8, 11}, {11, 7, 8}, {10, 6, 9}};
    int[][] connections_451 = {{3, 4}, {7, 3}, {6, 2, 1, 4}, {3, 1, 5, 6}, {4, 10}, {3, 4, 8, 9}, {2, 8}, {11, 9, 6, 7},
            {11, 10, 8, 6}, {5, 9}, {8, 9}};
    int[][] connections_4512 = {{3, 4}, {3, 6, 9}, {1, 2, 4, 6, 7}, {5, 7, 8, 1, 3}, {4, 8, 11}, {7, 9, 2, 3},
            {10, 8, 6, 3, 4}, {11, 7, 5, 4}, {10, 6, 2}, {9, 11, 7}, {8, 5, 10}};
    int[][] connections_532 = {{3, 4, 5}, {3, 7}, {1, 4, 2, 7}, {8, 3, 5, 1}, {6, 9, 4, 1}, {9, 5}, {10, 8, 2, 3},
            {7, 9, 10, 11, 4}, {8, 11, 6, 5}, {11, 7, 8}, {10, 8, 9}};
    int[][] connections_5212 = {{3, 4, 5}, {3, 7}, {1, 4, 2}, {7, 9, 3, 5, 1}, {6, 4, 1}, {9, 5}, {8, 10, 2, 9, 4},
            {10, 11, 7, 9}, {4, 6, 8, 7, 11}, {7, 8, 11}, {9, 8, 10}};
    int[][] connections_5221 = {{3, 4, 5}, {9, 3, 7}, {2, 4, 1}, {7, 8, 3, 5, 1}, {6, 4, 1}, {8, 11, 5},
            {10, 9, 8, 2, 4}, {10, 11, 6, 4, 7}, {2, 10, 7}, {9, 11, 7, 8}, {8, 10, 6}};
    /**
     * Each label array has 11 entries indexed like the connection tables, so position_names_433[0]
     * labels card 1 as GK and position_names_433[9] labels card 10 as ST.
     */
    String[] position_names_433 = {"GK", "LB", "CB", "CB", "RB", "CM", "CM", "CM", "LW", "ST", "RW"};
    String[] position_names_4332 = {"GK", "LB", "CB", "CB", "RB", "CM", "CDM", "CM", "LW", "ST", "RW"};
    String[] position_names_4333 = {"GK", "LB", "CB", "CB", "RB", "CDM", "CM", "CDM", "LW", "ST", "RW"};
    String[] position_names_4334 = {"GK", "LB", "CB", "CB", "RB", "CM", "CAM", "CM", "LW", "ST", "RW"};
    String[] position_names_4335 = {"GK", "LB", "CB", "CB", "RB", "CM", "CDM", "CM", "LW", "CF", "RW"};
    String[] position_names_4321 = {"GK", "LB", "CB", "CB", "RB", "CM", "CM", "CM", "LF", "ST", "RF"};
    String[] position_names_3412 = {"GK", "CB", "CB", "CB", "LM", "CM", "CM", "RM", "CAM", "ST", "ST"};
    String[] position_names_352 = {"GK", "CB", "CB", "CB", "LM", "CM", "CM", "RM", "CAM", "ST", "ST"};
    String[] position_names_3421 = {"GK", "CB", "CB", "CB", "LM", "CM", "CM", "RM", "LF", "ST", "RF"};
    String[] position_names_343 = {"GK", "CB", "CB", "CB", "LM", "CM", "CM", "RM", "LW", "ST", "RW"};
    String[] position_names_41212 = {"GK", "LB", "CB", "CB", "RB", "LM", "CDM", "RM", "CAM", "ST", "ST"};
    String[] position_names_412122 = {"GK", "LB", "CB", "CB", "RB", "CM", "CDM", "CM", "CAM", "ST", "ST"};
    String[] position_names_4312 = {"GK", "LB", "CB", "CB", "RB", "CM", "CM", "CM", "CAM", "ST", "ST"};
    String[] position_names_4141 = {"GK", "LB", "CB", "CB", "RB", "LM", "CM", "CDM", "CM", "RM", "ST"};
    String[] position_names_4231 = {"GK", "LB", "CB", "CB", "RB", "CDM", "CDM", "CAM", "CAM", "CAM", "ST"};
    String[] position_names_42312 = {"GK", "LB", "CB", "CB", "RB", "CDM", "CDM", "LM", "CAM", "RM", "ST"};
    String[] position_names_4222 = {"GK", "LB", "CB", "CB", "RB", "CAM", "CDM", "CDM", "CAM", "ST", "ST"};
    String[] position_names_442 = {"GK", "LB", "CB", "CB", "RB", "LM", "CM", "CM", "RM", "ST", "ST"};
    String[] position_names_4422 = {"GK", "LB", "CB", "CB", "RB", "LM", "CDM", "CDM", "RM", "ST", "ST"};
    String[] position_names_4411 = {"GK", "LB", "CB", "CB", "RB", "LM", "CM", "CM", "RM", "CF", "ST"};
    String[] position_names_451 = {"GK", "LB", "CB", "CB", "RB", "CM", "LM", "CAM", "CAM", "RM", "ST"};
    String[] position_names_4512 = {"GK", "LB", "CB", "CB", "RB", "CM", "CM", "CM", "LM", "ST", "RM"};
    String[] position_names_532 = {"GK", "LWB", "CB", "CB", "CB", "RWB", "CM", "CM", "CM", "ST", "ST"};
    String[] position_names_5212 = {"GK", "LWB", "CB", "CB", "CB", "RWB", "CM", "CAM", "CM", "ST", "ST"};
    String[] position_names_5221 = {"GK", "LWB", "CB", "CB", "CB", "RWB", "CM", "CM", "LW", "ST", "RW"};
    int cardBlinkedSelected = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.draft_layout, container, false);

        // Read here so it is set before onViewCreated calls loadFormation; it must not be null,
        // because setzeFormGetLayoutId switches on it and a switch on a null String throws.
        formation = ((MainActivity) getActivity()).currentDraftRead.getFormation();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity)getActivity()).setToolbar("draft");
        ((MainActivity)getActivity()).save_iv.setVisibility(View.VISIBLE);
        ((MainActivity)getActivity()).save_iv.setImageResource(R.drawable.delete);

        // Loaded once per view and captured by the dialog below; it is final so the anonymous
        // listener can use it.
        final Typeface typeface_cond = Typeface.createFromAsset(getActivity().getAssets(), "cond.otf");

        ((MainActivity)getActivity()).save_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The draft is removed only from the YES callback; CANCEL has no handler and just
                // closes the dialog.
                new MaterialDialog.Builder(getActivity())
                        .title("DELETE DRAFT")
                        .content("You cannot undo this action. Do you want to continue?")
                        .positiveText("YES")
                        .negativeText("CANCEL")
                        .itemsColor(Color.parseColor("#FFFF008C"))
                        .negativeColor(Color.parseColor("#FFFF008C"))
                        .positiveColor(Color.parseColor("#FFFF008C"))
                        .typeface(Typeface.create(typeface_cond, Typeface.BOLD),typeface_cond)
                        .itemsColor(Color.BLACK)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                // Deletes only when a draft is open and its index is not -1;
                                // otherwise YES does nothing and this screen stays.
                                if(((MainActivity)getActivity()).currentDraftRead!=null && ((MainActivity)getActivity()).currentDraftIndex!=-1){
                                    SharedPrefsDrafts sharedPrefsDrafts = new SharedPrefsDrafts(getActivity());
                                    // Removes by the index the draft was read from, kept in
                                    // MainActivity.currentDraftIndex.
                                    sharedPrefsDrafts.removeSquad(((MainActivity)getActivity()).currentDraftIndex);
                                    // Runs on the thread pool executor, so it does not queue
                                    // behind other AsyncTasks on the default serial executor; the
                                    // fragment is switched right after without waiting for it.
                                    new AsyncGetPlayers(getActivity(),true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    ((MainActivity)getActivity()).changeFragment("savedDraftsPick");
                                    MainActivity.showToast("Draft removed",getActivity(),false);
                                }
                            }
                        }).show();

            }
        });

        // loadFormation must come first, since it sets the connection and label tables and draws
        // the links that the chemistry pass looks up.
        loadFormation();
        setCardChemLinksAllChemAndRating();
    }




    /**
     * Binds all 23 card views and fills them; needs the formation layout already added to
     * formationHolder and currentPositionNames already set.
     */
    private void initFormationObjects(){

        lineView = (PercentFrameLayout) view.findViewById(R.id.viewLines);
        getRatingAndChemistry = new GetRatingAndChemistry(getActivity());

        smallCard1 = (SmallCardFormation) view.findViewById(R.id.card1);
        smallCard2 = (SmallCardFormation) view.findViewById(R.id.card2);
        smallCard3 = (SmallCardFormation) view.findViewById(R.id.card3);
        smallCard4 = (SmallCardFormation) view.findViewById(R.id.card4);
        smallCard5 = (SmallCardFormation) view.findViewById(R.id.card5);
        smallCard6 = (SmallCardFormation) view.findViewById(R.id.card6);
        smallCard7 = (SmallCardFormation) view.findViewById(R.id.card7);
        smallCard8 = (SmallCardFormation) view.findViewById(R.id.card8);
        smallCard9 = (SmallCardFormation) view.findViewById(R.id.card9);
        smallCard10 = (SmallCardFormation) view.findViewById(R.id.card10);
        smallCard11 = (SmallCardFormation) view.findViewById(R.id.card11);

        smallCard12 = (SmallCardSubRes) view.findViewById(R.id.card12);
        smallCard13 = (SmallCardSubRes) view.findViewById(R.id.card13);
        smallCard14 = (SmallCardSubRes) view.findViewById(R.id.card14);
        smallCard15 = (SmallCardSubRes) view.findViewById(R.id.card15);
        smallCard16 = (SmallCardSubRes) view.findViewById(R.id.card16);
        smallCard17 = (SmallCardSubRes) view.findViewById(R.id.card17);
        smallCard18 = (SmallCardSubRes) view.findViewById(R.id.card18);
        smallCard19 = (SmallCardSubRes) view.findViewById(R.id.card19);
        smallCard20 = (SmallCardSubRes) view.findViewById(R.id.card20);
        smallCard21 = (SmallCardSubRes) view.findViewById(R.id.card21);
        smallCard22 = (SmallCardSubRes) view.findViewById(R.id.card22);
        smallCard23 = (SmallCardSubRes) view.findViewById(R.id.card23);

        sCardsList = new ArrayList<>();
        sCardsList.clear();
        sCardsList.add(smallCard1);
        sCardsList.add(smallCard2);
        sCardsList.add(smallCard3);
        sCardsList.add(smallCard4);
        sCardsList.add(smallCard5);
        sCardsList.add(smallCard6);
        sCardsList.add(smallCard7);
        sCardsList.add(smallCard8);
        sCardsList.add(smallCard9);
        sCardsList.add(smallCard10);
        sCardsList.add(smallCard11);

        subsLayout = (SubsLayout) view.findViewById(R.id.subsLayout);

        ArrayList<Player> playerlist = new ArrayList<>();

        playerlist.addAll(getDraftPlayers());

        // Expects at least 23 entries, one per slot in card order, and a null entry leaves that
        // card as the layout drew it; index 11, for example, goes to card 12, the first
        // SmallCardSubRes.
        for (int i = 0; i < 23; i++) {
            if(playerlist.get(i) != null){
                setUpCard(playerlist.get(i),i+1);
            }
        }

        // Only the 11 starters get a label; cards 12 to 23 get none here.
        for (int i = 0; i < 11; i++) {
            // Labels come from the formation's table, so the same card view shows a different
            // position in each formation.
            sCardsList.get(i).getPositionTv().setText(currentPositionNames[i]);
        }

    }

    /**
     * position is 1-based: 1 to 11 go to the starter at sCardsList index position-1, so 5 uses
     * index 4, and 12 to 23 go through getCardSubRes.
     */
    protected void setUpCard(Player p, int position){
        if(position <= 11){
            sCardsList.get(position-1).getSmallCard().setUpCard(p,position);
        }else{
            getCardSubRes(position).setUpCard(p,position);
        }
    }

    /**
     * Returns null for any number outside 12 to 23.
     */
    protected SmallCardSubRes getCardSubRes(int position){
        switch (position){
            case 12: return smallCard12;
            case 13: return smallCard13;
            case 14: return smallCard14;
            case 15: return smallCard15;
            case 16: return smallCard16;
            case 17: return smallCard17;
            case 18: return smallCard18;
            case 19: return smallCard19;
            case 20: return smallCard20;
            case 21: return smallCard21;
            case 22: return smallCard22;
            case 23: return smallCard23;
        } return null;
    }

    /**
     * Rebuilds the whole pitch for the current formation string: inflate, bind cards, draw links,
     * then recalculate chemistry, in that order because each step reads what the previous one set.
     */
    protected void loadFormation(){


        // On a repeat call the old formation's views are removed first, so the new layout is not
        // stacked over them.
        if(formationHolder!=null){
            formationHolder.removeAllViews();
        }
        formationHolder = (FrameLayout) view.findViewById(R.id.draftformationholder);
        // This call also sets currentConnections and currentPositionNames, which
        // initFormationObjects and initLinks read next.
        View v = getLayoutInflater().inflate(setzeFormGetLayoutId(),null);
        formationHolder.addView(v);

        initFormationObjects();
        initLinks();
        setCardChemLinksAllChemAndRating();
    }

    /**
     * Linear scan of lineView that returns the child index of the first Link whose connects(pos1,
     * pos2) is true, or -1 when none matches; positions are 1-based card numbers.
     */
    int lineExists(int pos1, int pos2){
        Link l ;

        for (int i = 0; i < lineView.getChildCount(); i++) {
            // Assumes every child is a Link; any other view would fail this cast.
            l = (Link) lineView.getChildAt(i);
            if(l.connects(pos1,pos2)){
                System.out.println("line connects");
                return i;
            }
        }
        return -1;
    }

    /**
     * Draws one red Link for every neighbour entry not already matched by lineExists, anchored on
     * the two cards. For 4-3-3, row 0 is {3, 4}, so card 1 gets lines to cards 3 and 4, taken from
     * sCardsList indices 2 and 3.
     */
    void initLinks(){

        for (int i = 0; i < currentConnections.length; i++) {

            for (int k = 0; k < currentConnections[i].length; k++) {
                // i+1 turns the row index into the card number used in the tables.
                int index = lineExists(i+1,currentConnections[i][k]);
                if(index == -1){
                    System.out.println("line not exists");
                    Link l = new Link(getContext());
                    l.drawLine(Color.RED, sCardsList.get(i), sCardsList.get(currentConnections[i][k]-1),i+1,currentConnections[i][k]);
                    lineView.addView(l);
                }
            }

        }
    }

    /**
     * For each starter, collects its neighbours together with the Link view joining them, found
     * again through lineExists, and adds the chemistry getCardChem gives for that card's position
     * label. Needs initLinks to have run so each pair already has a line.
     */
    public void setCardChemLinksAllChemAndRating(){
        int chemTotal = 0;

        for (int i = 0; i < currentConnections.length; i++) {

            ArrayList<SmallCardFormationAndLink> linkedCardsList = new ArrayList<>();
            for (int k = 0; k < currentConnections[i].length; k++) {
                int lineIndex = lineExists(i+1,currentConnections[i][k]);
                // The child index from lineExists doubles as the index into lineView.
                Link link = (Link) lineView.getChildAt(lineIndex);
                linkedCardsList.add(new SmallCardFormationAndLink(link,sCardsList.get(currentConnections[i][k]-1)));
            }
            // The summed chemistry goes to setChemistryAndRating; here the bars show the chemistry
            // and rating stored with the draft, not chemTotal.
            chemTotal += getRatingAndChemistry.getCardChem(currentPositionNames[i],sCardsList.get(i),linkedCardsList);
        }


        System.out.println("gesamtchem: " + chemTotal);
        setChemistryAndRating(chemTotal);
    }

    /**
     * A saved draft shows the figures stored with it; Draft shows the live ones instead.
     */
    protected void setChemistryAndRating(int chemTotal){
        ((MainActivity)getActivity()).setChemistryBarProgress(((MainActivity)getActivity()).currentDraftRead.getChemistry());
        ((MainActivity)getActivity()).setRatingBar(((MainActivity)getActivity()).currentDraftRead.getRating());
    }

    /**
     * The 23 slots to show; Draft gives its own squad.
     */
    protected ArrayList<Player> getDraftPlayers(){
        return ((MainActivity)getActivity()).currentDraftRead.getPlayers();
    }

    /**
     * Maps the formation string to its layout and, as a side effect, points currentConnections and
     * currentPositionNames at the matching tables. For "4-4-2" it picks connections_442,
     * position_names_442 and formation_442. A string with no case returns formation_433 without
     * touching the two fields.
     */
    protected int setzeFormGetLayoutId(){

        switch(formation){
            case  "4-3-3": currentConnections = connections_433; currentPositionNames = position_names_433; return R.layout.formation_433;
            case "4-3-3 (2)": currentConnections = connections_4332; currentPositionNames = position_names_4332; return R.layout.formation_4332;
            case "4-3-3 (3)": currentConnections = connections_4333; currentPositionNames = position_names_4333; return R.layout.formation_4333;
            case "4-3-3 (4)": currentConnections = connections_4334; currentPositionNames = position_names_4334; return R.layout.formation_4334;
            case "4-3-3 (5)": currentConnections = connections_4335; currentPositionNames = position_names_4335; return R.layout.formation_4335;
            case "4-3-2-1": currentConnections = connections_4321; currentPositionNames = position_names_4321; return  R.layout.formation_4321;
            case "3-4-1-2": currentConnections = connections_3412; currentPositionNames = position_names_3412; return  R.layout.formation_3412;
            case "3-5-2": currentConnections = connections_352; currentPositionNames = position_names_352; return  R.layout.formation_352;
            case "3-4-2-1": currentConnections = connections_3421; currentPositionNames = position_names_3421; return R.layout.formation_3421;
            case "3-4-3": currentConnections = connections_343; currentPositionNames = position_names_343; return R.layout.formation_343;
            case "4-1-2-1-2": currentConnections = connections_41212; currentPositionNames = position_names_41212; return R.layout.formation_41212;
            case "4-1-2-1-2 (2)": currentConnections = connections_412122; currentPositionNames = position_names_412122; return R.layout.formation_412122;
            case "4-3-1-2": currentConnections = connections_4312; currentPositionNames = position_names_4312; return R.layout.formation_4312;
            case "4-1-4-1": currentConnections = connections_4141; currentPositionNames = position_names_4141; return R.layout.formation_4141;
            case "4-2-3-1": currentConnections = connections_4231; currentPositionNames = position_names_4231; return R.layout.formation_4231;
            case "4-2-3-1 (2)": currentConnections = connections_42312; currentPositionNames = position_names_42312; return R.layout.formation_42312;
            case "4-2-2-2": currentConnections = connections_4222; currentPositionNames = position_names_4222; return R.layout.formation_4222;
            case "4-4-2": currentConnections = connections_442; currentPositionNames = position_names_442; return R.layout.formation_442;
            case "4-4-2 (2)": currentConnections = connections_4422; currentPositionNames = position_names_4422; return R.layout.formation_4422;
            case "4-4-1-1": currentConnections = connections_4411; currentPositionNames = position_names_4411; return R.layout.formation_4411;
            case "4-5-1": currentConnections = connections_451; currentPositionNames = position_names_451; return R.layout.formation_451;
            case "4-5-1 (2)": currentConnections = connections_4512; currentPositionNames = position_names_4512; return R.layout.formation_4512;
            case "5-3-2": currentConnections = connections_532; currentPositionNames = position_names_532; return R.layout.formation_532;
            case "5-2-1-2": currentConnections = connections_5212; currentPositionNames = position_names_5212; return R.layout.formation_5212;
            case "5-2-2-1": currentConnections = connections_5221; currentPositionNames = position_names_5221; return R.layout.formation_5221;
        } return R.layout.formation_433;
    }
}
