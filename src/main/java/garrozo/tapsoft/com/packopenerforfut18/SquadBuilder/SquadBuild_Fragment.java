/*
 * Lets the user build an eleven-card squad on a formation layout, draws chemistry links between
 * neighbouring cards and shows the squad's total chemistry and rating. getLayoutId picks the
 * layout for MainActivity.currentFormation. As a side effect it also picks the link table and
 * position labels that init, initLinks and the chemistry pass read afterwards, so it must run
 * first. The squad itself lives in MainActivity.squadList, indexed by card number minus one, and
 * setUpCard and emptyCard keep that list and the card views in step. Tapping a filled card selects
 * it for a swap, removal or exchange, while tapping an empty card opens the player filter preset
 * to that slot's position.
 */
package garrozo.tapsoft.com.packopenerforfut18.SquadBuilder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentFrameLayout;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.Classes.SmallCardFormationAndLink;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.Link;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.SmallCardFormation;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;
import garrozo.tapsoft.com.packopenerforfut18.Sonstiges.GetRatingAndChemistry;

/**
 * Keeps its inflated root view in a field across onCreateView calls, so the formation tables and
 * card state below survive while the formation stays the same.
 */
public class SquadBuild_Fragment extends Fragment {

    GetRatingAndChemistry getRatingAndChemistry;
    ImageView exchangePlayer, removePlayer;
    PercentRelativeLayout formationHolder;
    AutoResizeTextView changeFormation_tv;
    SmallCardFormation smallCard1, smallCard2, smallCard3, smallCard4, smallCard5, smallCard6, smallCard7, smallCard8, smallCard9, smallCard10, smallCard11;
    /**
     * Cached root view; onCreateView reuses it as long as the formation label shown on it still
     * equals the activity's current formation.
     */
    View view;
    /**
     * Points at one of the connections_ tables chosen by getLayoutId; row i lists the 1-based
     * numbers of the cards linked to card i+1.
     */
    int[][] currentConnections;
    /**
     * Points at one of the position_names_ tables chosen by getLayoutId; entry i labels card i+1.
     */
    String[] currentPositionNames;
    /**
     * Card views in the order card1 to card11, so a card number minus one is its index here;
     * rebuilt on each init.
     */
    ArrayList<SmallCardFormation> sCardsList;

    /**
     * Each table has 11 rows, one per card, and each entry is a 1-based card number that must lie
     * in 1..11 because callers subtract one to index sCardsList. For example, row 0 {3, 4} links
     * card 1 to cards 3 and 4, and row 2 lists 1 back.
     */
    int[][] connections_433 = {{3, 4}, {3, 6}, {1, 2, 4, 7}, {1, 3, 5, 7}, {4, 8}, {2, 7, 9}, {10, 6, 8, 3, 4},
            {5, 7, 11}, {6, 10}, {7, 9, 11}, {8, 10}};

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


    //los geht's mit dem 3 verteidiger fest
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
     * Label for each slot, index i for card i+1; init prints it on the card, the chemistry pass
     * hands it to getCardChem, and setPositionForFilter maps it when an empty slot is tapped.
     */
    String[] position_names_433 = {"GK", "LB", "CB", "CB", "RB", "CM", "CM", "CM", "LW", "ST", "RW"};

    String[] position_names_4332 = {"GK", "LB", "CB", "CB", "RB", "CM", "CDM", "CM", "LW", "ST", "RW"};

    String[] position_names_4333 = {"GK", "LB", "CB", "CB", "RB", "CDM", "CM", "CDM", "LW", "ST", "RW"};

    String[] position_names_4334 = {"GK", "LB", "CB", "CB", "RB", "CM", "CAM", "CM", "LW", "ST", "RW"};

    String[] position_names_4335 = {"GK", "LB", "CB", "CB", "RB", "CM", "CDM", "CM", "LW", "CF", "RW"};

    String[] position_names_4321 = {"GK", "LB", "CB", "CB", "RB", "CM", "CM", "CM", "LF", "CF", "RF"};


    /**
     * In the three-back and five-back tables the defenders take slots 2 to 4 or 2 to 6, so the
     * goalkeeper row links to three cards, as row 0 {2, 3, 4} of connections_3412 shows.
     */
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


    /**
     * -1 when no card is selected; otherwise the 1-based number of the card that is blinking and
     * whose remove and exchange buttons are shown.
     */
    int cardBlinkedSelected=-1;




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         // On the first call view is null, so the || short-circuits before changeFormation_tv is
         // read. Later calls keep the old view unless the label on it differs from the activity's
         // formation, and only then is a new layout inflated, with getLayoutId switching the
         // tables as it goes. A reused view keeps the tables from its earlier inflate.
         if(view == null || !changeFormation_tv.getText().toString().equals(((MainActivity)getActivity()).currentFormation)) {
             view = inflater.inflate(getLayoutId(), container, false);
             // A freshly inflated layout has no blinking card, so any earlier selection is
             // dropped.
             cardBlinkedSelected=-1;
         }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setToolbar("squadBuilder");

        // init binds the card views, sCardsList and lineView, which the squad loop, initLinks and
        // the chemistry pass all need, so it has to run first.
        init(view);
        formationHolder.setVisibility(View.VISIBLE);

        // Slot i of squadList fills card i+1, and null slots are skipped. The else belongs to the
        // outer if because the for body is a braced block, so resetSquadList runs only when there
        // is no list at all, and then no card is set up.
        if (((MainActivity) getActivity()).squadList != null)
            for (int i = 0; i < ((MainActivity) getActivity()).squadList.size(); i++) {
                if (((MainActivity) getActivity()).squadList.get(i) != null)
                    setUpCard(((MainActivity) getActivity()).squadList.get(i), i + 1);
            }
        else {
            ((MainActivity) getActivity()).resetSquadList();
        }

        startAnimation();
        // Links have to exist before the chemistry pass, which looks each one up through
        // lineExists and hands it to getCardChem.
        initLinks();
        setCardChemLinksAllChemAndRating();

        smallCard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selection, an empty card (myPosition -1) opens the filter for its slot
                // and a filled card becomes the selection. With a selection, any tap ends it. In
                // every branch the activity's clickedPosSquad is then set to this card's number.
                if(cardBlinkedSelected == -1) {
                    if (smallCard1.getSmallCard().myPosition == -1) {
                        // Index 0 because currentPositionNames is 0-based while card numbers start
                        // at 1.
                        setPositionForFilter(currentPositionNames[0]);
                        ((MainActivity) getActivity()).changeFragment("filterPlayers");
                    } else {
                        cardBlinkedSelected = 1;
                        // Starts the blinking that marks this card as selected; swapPlayers,
                        // exchangePlayer and removePlayer each stop it again.
                        smallCard1.enableSwichAnim(getActivity());
                        showButtons();
                    }
                }
                else
                {
                    // Tapping the selected card again also lands here; swapPlayers stops the
                    // blinking and returns early when both numbers match, so that tap only cancels
                    // the selection.
                    hideButtons();
                    swapPlayers(cardBlinkedSelected,1);
                    // Cleared after the swap, because swapPlayers needs the old selection as its
                    // first argument.
                    cardBlinkedSelected=-1;
                }
                ((MainActivity) getActivity()).clickedPosSquad=1;
            }
        });
        // Cards 2 to 11 repeat the flow of card 1, each with its own card number and position
        // index one lower.
        smallCard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cardBlinkedSelected == -1) {
                    if (smallCard2.getSmallCard().myPosition == -1) {
                        setPositionForFilter(currentPositionNames[1]);
                        ((MainActivity) getActivity()).changeFragment("filterPlayers");
                    } else {
                        cardBlinkedSelected = 2;
                        smallCard2.enableSwichAnim(getActivity());
                        showButtons();
                    }
                }
                else
                {
                    hideButtons();
                    swapPlayers(cardBlinkedSelected,2);
                    cardBlinkedSelected=-1;
                }
                ((MainActivity) getActivity()).clickedPosSquad=2;
            }
        });
        smallCard3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cardBlinkedSelected == -1) {
                    if (smallCard3.getSmallCard().myPosition == -1) {
                        setPositionForFilter(currentPositionNames[2]);
                        ((MainActivity) getActivity()).changeFragment("filterPlayers");
                    } else {
                        cardBlinkedSelected = 3;
                        smallCard3.enableSwichAnim(getActivity());
                        showButtons();
                    }
                }
                else
                {
                    hideButtons();
                    swapPlayers(cardBlinkedSelected,3);
                    cardBlinkedSelected=-1;
                }
                ((MainActivity) getActivity()).clickedPosSquad=3;
            }
        });
        smallCard4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cardBlinkedSelected == -1) {
                    if (smallCard4.getSmallCard().myPosition == -1) {
                        setPositionForFilter(currentPositionNames[3]);
                        ((MainActivity) getActivity()).changeFragment("filterPlayers");
                    } else {
                        cardBlinkedSelected = 4;
                        smallCard4.enableSwichAnim(getActivity());
                        showButtons();
                    }
                }
                else
                {
                    hideButtons();
                    swapPlayers(cardBlinkedSelected,4);
                    cardBlinkedSelected=-1;
                }
                ((MainActivity) getActivity()).clickedPosSquad=4;
            }
        });
        smallCard5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cardBlinkedSelected == -1) {
                    if (smallCard5.getSmallCard().myPosition == -1) {
                        setPositionForFilter(currentPositionNames[4]);
                        ((MainActivity) getActivity()).changeFragment("filterPlayers");
                    } else {
                        cardBlinkedSelected = 5;
                        smallCard5.enableSwichAnim(getActivity());
                        showButtons();
                    }
                }
                else
                {
                    hideButtons();
                    swapPlayers(cardBlinkedSelected,5);
                    cardBlinkedSelected=-1;
                }
                ((MainActivity) getActivity()).clickedPosSquad=5;
            }
        });
        smallCard6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cardBlinkedSelected == -1) {
                    if (smallCard6.getSmallCard().myPosition == -1) {
                        setPositionForFilter(currentPositionNames[5]);
                        ((MainActivity) getActivity()).changeFragment("filterPlayers");
                    } else {
                        cardBlinkedSelected = 6;
                        smallCard6.enableSwichAnim(getActivity());
                        showButtons();
                    }
                }
                else
                {
                    hideButtons();
                    swapPlayers(cardBlinkedSelected,6);
                    cardBlinkedSelected=-1;
                }
                ((MainActivity) getActivity()).clickedPosSquad=6;
            }
        });
        smallCard7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cardBlinkedSelected == -1) {
                    if (smallCard7.getSmallCard().myPosition == -1) {
                        setPositionForFilter(currentPositionNames[6]);
                        ((MainActivity) getActivity()).changeFragment("filterPlayers");
                    } else {
                        cardBlinkedSelected = 7;
                        smallCard7.enableSwichAnim(getActivity());
                        showButtons();
                    }
                }
                else
                {
                    hideButtons();
                    swapPlayers(cardBlinkedSelected,7);
                    cardBlinkedSelected=-1;
                }
                ((MainActivity) getActivity()).clickedPosSquad=7;
            }
        });
        smallCard8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cardBlinkedSelected == -1) {
                    if (smallCard8.getSmallCard().myPosition == -1) {
                        setPositionForFilter(currentPositionNames[7]);
                        ((MainActivity) getActivity()).changeFragment("filterPlayers");
                    } else {
                        cardBlinkedSelected = 8;
                        smallCard8.enableSwichAnim(getActivity());
                        showButtons();
                    }
                }
                else
                {
                    hideButtons();
                    swapPlayers(cardBlinkedSelected,8);
                    cardBlinkedSelected=-1;
                }
                ((MainActivity) getActivity()).clickedPosSquad=8;
            }
        });
        smallCard9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cardBlinkedSelected == -1) {
                    if (smallCard9.getSmallCard().myPosition == -1) {
                        setPositionForFilter(currentPositionNames[8]);
                        ((MainActivity) getActivity()).changeFragment("filterPlayers");
                    } else {
                        cardBlinkedSelected = 9;
                        smallCard9.enableSwichAnim(getActivity());
                        showButtons();
                    }
                }
                else
                {
                    hideButtons();
                    swapPlayers(cardBlinkedSelected,9);
                    cardBlinkedSelected=-1;
                }
                ((MainActivity) getActivity()).clickedPosSquad=9;
            }
        });
        smallCard10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cardBlinkedSelected == -1) {
                    if (smallCard10.getSmallCard().myPosition == -1) {
                        setPositionForFilter(currentPositionNames[9]);
                        ((MainActivity) getActivity()).changeFragment("filterPlayers");
                    } else {
                        cardBlinkedSelected = 10;
                        smallCard10.enableSwichAnim(getActivity());
                        showButtons();
                    }
                }
                else
                {
                    hideButtons();
                    swapPlayers(cardBlinkedSelected,10);
                    cardBlinkedSelected=-1;
                }
                ((MainActivity) getActivity()).clickedPosSquad=10;
            }
        });
        // Card 11 uses index 10, the last entry of every position_names_ table.
        smallCard11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cardBlinkedSelected == -1) {
                    if (smallCard11.getSmallCard().myPosition == -1) {
                        setPositionForFilter(currentPositionNames[10]);
                        ((MainActivity) getActivity()).changeFragment("filterPlayers");
                    } else {
                        cardBlinkedSelected = 11;
                        smallCard11.enableSwichAnim(getActivity());
                        showButtons();
                    }
                }
                else
                {
                    hideButtons();
                    swapPlayers(cardBlinkedSelected,11);
                    cardBlinkedSelected=-1;
                }
                ((MainActivity) getActivity()).clickedPosSquad=11;
            }
        });

        exchangePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is visible only while a card is selected, so cardBlinkedSelected is
                // 1..11 here and minus one gives the slot's label.
                setPositionForFilter(currentPositionNames[cardBlinkedSelected-1]);
                ((MainActivity)getActivity()).changeFragment("filterPlayers");
                // Blinking is stopped and the selection cleared after the fragment change, with
                // sCardsList still pointing at this view's cards.
                sCardsList.get(cardBlinkedSelected-1).stopSwichAnim();
                cardBlinkedSelected=-1;
                hideButtons();
            }
        });

        removePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Clears both the squadList slot and the card view, then recomputes chemistry and
                 // rating so both bars drop straight away.
                 emptyCard(cardBlinkedSelected);
                 sCardsList.get(cardBlinkedSelected-1).stopSwichAnim();
                 setCardChemLinksAllChemAndRating();
                 cardBlinkedSelected=-1;
                 hideButtons();
            }
        });


    }

    private void swapPlayers(int currentClickedPos, int newClickedPos)
    {
         // Stopping the animation before the early return means a second tap on the selected card
         // cancels the selection without changing anything.
         sCardsList.get(currentClickedPos-1).stopSwichAnim();
        if(currentClickedPos==newClickedPos) return;
        // Both players are read before either card is rewritten, because setUpCard overwrites the
        // card and its squadList slot. When getPlayer returns null, setUpCard passes that slot to
        // emptyCard instead. For example, with card 6 selected and card 9 tapped, card 9 gets card
        // 6's player and card 6 gets card 9's.
        Player swappersPlayer = sCardsList.get(currentClickedPos-1).getSmallCard().getPlayer();
        Player swapeesPlayer = sCardsList.get(newClickedPos-1).getSmallCard().getPlayer();

        setUpCard(swappersPlayer,newClickedPos);
        setUpCard(swapeesPlayer,currentClickedPos);
        setCardChemLinksAllChemAndRating();

    }

    private void init(View view) {
        // Bound first, since lineExists and initLinks read its children.
        lineView = ((PercentFrameLayout) view.findViewById(R.id.viewLines));
        getRatingAndChemistry = new GetRatingAndChemistry(getActivity());

        exchangePlayer = (ImageView) view.findViewById(R.id.exchangePlayer);
        removePlayer= (ImageView) view.findViewById(R.id.deletePlayer);


        formationHolder = (PercentRelativeLayout) view.findViewById(R.id.formation_holder);
        changeFormation_tv = (AutoResizeTextView)view.findViewById(R.id.formtion_tv);
        changeFormation_tv.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "cond.otf"), Typeface.BOLD);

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
        // A new list on each init, because onViewCreated runs init again and the card views may
        // come from a new inflate.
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

       // onCreateView compares this label with the activity's formation to decide whether the
       // cached view can be reused.
       changeFormation_tv.setText(((MainActivity)getActivity()).currentFormation);

        // Tapping the formation area opens the formation picker.
        formationHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).changeFragment("pickSquad");
            }
        });

        // Needs currentPositionNames, which getLayoutId has already set; both lists hold 11
        // entries.
        for (int i = 0; i < sCardsList.size(); i++) {
            sCardsList.get(i).getPositionTv().setText(currentPositionNames[i]);
        }

    }


    void startAnimation() {
    }


    // returns the index of the link view connecting both cards, or -1 if none exists
    int lineExists(int firstCon, int secondCon) {
        // Each child of lineView is cast to Link, so that layout must hold only Link views. The
        // position is returned so that callers can fetch the Link with getChildAt.
        for (int i = 0; i < lineView.getChildCount(); i++) {

            if (((Link) lineView.getChildAt(i)).connects(firstCon, secondCon)) {
                System.out.println("line connects");
                return i;
            }
        }
        return -1;
    }


    /**
     * Walks each card and each of its neighbours and adds a Link only when lineExists finds no
     * child that connects the pair. For example, in 4-3-3 card 1 adds lines to 3 and 4, and card
     * 3's entry 1 adds nothing if connects matches that pair in either order. On a reused view the
     * existing links are found and none are added again.
     */
    void initLinks() {

        for (int i = 0; i < currentConnections.length; i++) {

            for (int j = 0; j < currentConnections[i].length; j++) {

                if (lineExists(i + 1, currentConnections[i][j]) == -1) {
                    System.out.println("line not exists");
                    Link link = new Link(getContext());
                    // drawLine gets both card views and their 1-based numbers; the neighbour's
                    // number minus one picks its view from sCardsList.
                    link.drawLine(Color.RED, sCardsList.get(i), sCardsList.get(currentConnections[i][j] - 1), i + 1, currentConnections[i][j]);
                    lineView.addView(link);
                }
            }
        }
    }

    /**
     * cardPosition is 1-based. The player is written into the card view and into squadList at
     * cardPosition - 1, so the shown card and the stored squad stay in step; a null player empties
     * both through emptyCard.
     */
    void setUpCard(Player player, int cardPosition) {

        if (player == null) {
            emptyCard(cardPosition);
            return;
        }
        sCardsList.get(cardPosition - 1).getSmallCard().setUpCard(player,cardPosition);
        ((MainActivity) getActivity()).squadList.set(cardPosition - 1, player);
    }

    void emptyCard(int cardPosition) {
        ((MainActivity) getActivity()).squadList.set(cardPosition - 1, null);
        // The slot is cleared before the view, the reverse of setUpCard's order; both end in the
        // same state.
        sCardsList.get(cardPosition - 1).getSmallCard().setCardEmpty();
    }



    /**
     * For each card, pairs every neighbour card with the Link that joins them, asks getCardChem
     * for that card's chemistry and sums the results into gesamtChem. The card's slot label, its
     * view and this list of linked neighbours are all getCardChem receives.
     */
    void setCardChemLinksAllChemAndRating() {
        int gesamtChem = 0;
        for (int i = 0; i < currentConnections.length; i++) {

            ArrayList<SmallCardFormationAndLink> linkedCards = new ArrayList<>();

            for (int j = 0; j < currentConnections[i].length; j++) {

               // Relies on initLinks having added a Link for every listed pair, since lineExists
               // returning -1 would make getChildAt give null instead of a Link.
               linkedCards.add(new SmallCardFormationAndLink((Link)lineView.getChildAt(lineExists(i+1,currentConnections[i][j])),sCardsList.get(currentConnections[i][j]-1)));
            }
            gesamtChem+=getRatingAndChemistry.getCardChem(currentPositionNames[i],sCardsList.get(i),linkedCards);
        }
        System.out.println("gesamtchem: " + gesamtChem);

        // The bar is capped at 100: a sum of 104 shows as 100, while a sum of 87 shows as 87.
        int progChem = (gesamtChem<=100) ? gesamtChem : 100;
        ((MainActivity) getActivity()).setChemistryBarProgress(progChem);
        ((MainActivity) getActivity()).setRatingBar(getRatingOfSquad(sCardsList));

    }

    /**
     * Static and reads only the list it is given. It sums the rating of each filled card
     * (myPosition not -1), so it relies on getPlayer being set for such cards, then scales the sum
     * by the number of filled cards.
     */
    public static float getRatingOfSquad(ArrayList<SmallCardFormation> sCardsList) {
        float rating = 0;
        int cardsInSquad = 0;
        for (SmallCardFormation s : sCardsList) {
            if (s.getSmallCard().myPosition != -1) {
                rating += s.getSmallCard().getPlayer().getRating();
                cardsInSquad++;
            }
        }

        // scale the summed ratings by a factor depending on how many cards are filled
        switch (cardsInSquad) {
            // Count times factor climbs from about 0.17 for one card to 1.0 for eleven, so a full
            // squad gets its plain average and a partial one is scaled down. Eleven cards rated 80
            // give 880 * 0.0909 ≈ 80, six cards rated 80 give 480 * 0.1319 ≈ 63.3, and one card
            // rated 90 gives 90 * 0.1667 ≈ 15.
            case 1:
                rating *= (0.166666666666667f);
                break;

            case 2:
                rating *= (0.161458333333333f);
                break;

            case 3:
                rating *= (0.15625f);
                break;

            case 4:
                rating *= (0.148437500000000f);
                break;

            case 5:
                rating *= (0.139583333333333f);
                break;

            case 6:
                rating *= (0.131944444444444f);
                break;

            case 7:
                rating *= (0.123511904761905f);
                break;

            case 8:
                rating *= (0.114583333333333f);
                break;

            case 9:
                rating *= (0.106481481481481f);
                break;

            case 10:
                rating *= (0.098958333333333f);
                break;

            case 11:
                rating *= (0.090909090909091f);
                break;


        }

        // With no filled card no case matches, and the untouched sum of 0 is returned.
        return rating;

    }


    /**
     * Besides returning the layout, this sets currentConnections and currentPositionNames for the
     * formation label, so the tables and the layout come from the same case. Each label, including
     * numbered variants such as "4-3-3 (2)", has its own layout, link table and labels.
     */
    int getLayoutId() {
        switch (((MainActivity)getActivity()).currentFormation) {
            case "4-3-3":
                currentConnections = connections_433;
                currentPositionNames = position_names_433;
                return R.layout.formation_433;

            case "4-3-3 (2)":
                currentConnections = connections_4332;
                currentPositionNames = position_names_4332;
                return R.layout.formation_4332;

            case "4-3-3 (3)":
                currentConnections = connections_4333;
                currentPositionNames = position_names_4333;
                return R.layout.formation_4333;

            case "4-3-3 (4)":
                currentConnections = connections_4334;
                currentPositionNames = position_names_4334;
                return R.layout.formation_4334;
            case "4-3-3 (5)":
                currentConnections = connections_4335;
                currentPositionNames = position_names_4335;
                return R.layout.formation_4335;

            case "4-3-2-1":
                currentConnections = connections_4321;
                currentPositionNames = position_names_4321;
                return R.layout.formation_4321;


            case "3-4-1-2":
                currentConnections = connections_3412;
                currentPositionNames = position_names_3412;
                return R.layout.formation_3412;

            case "3-5-2":
                currentConnections = connections_352;
                currentPositionNames = position_names_352;
                return R.layout.formation_352;

            case "3-4-2-1":
                currentConnections = connections_3421;
                currentPositionNames = position_names_3421;
                return R.layout.formation_3421;

            case "3-4-3":
                currentConnections = connections_343;
                currentPositionNames = position_names_343;
                return R.layout.formation_343;


            case "4-1-2-1-2":
                currentConnections = connections_41212;
                currentPositionNames = position_names_41212;
                return R.layout.formation_41212;
            case "4-1-2-1-2 (2)":
                currentConnections = connections_412122;
                currentPositionNames = position_names_412122;
                return R.layout.formation_412122;
            case "4-3-1-2":
                currentConnections = connections_4312;
                currentPositionNames = position_names_4312;
                return R.layout.formation_4312;


            case "4-1-4-1":
                currentConnections = connections_4141;
                currentPositionNames = position_names_4141;
                return R.layout.formation_4141;

            case "4-2-3-1":
                currentConnections = connections_4231;
                currentPositionNames = position_names_4231;
                return R.layout.formation_4231;
            case "4-2-3-1 (2)":
                currentConnections = connections_42312;
                currentPositionNames = position_names_42312;
                return R.layout.formation_42312;

            case "4-2-2-2":
                currentConnections = connections_4222;
                currentPositionNames = position_names_4222;
                return R.layout.formation_4222;


            case "4-4-2":
                currentConnections = connections_442;
                currentPositionNames = position_names_442;
                return R.layout.formation_442;
            case "4-4-2 (2)":
                currentConnections = connections_4422;
                currentPositionNames = position_names_4422;
                return R.layout.formation_4422;
            case "4-4-1-1":
                currentConnections = connections_4411;
                currentPositionNames = position_names_4411;
                return R.layout.formation_4411;

            case "4-5-1":
                currentConnections = connections_451;
                currentPositionNames = position_names_451;
                return R.layout.formation_451;
            case "4-5-1 (2)":
                currentConnections = connections_4512;
                currentPositionNames = position_names_4512;
                return R.layout.formation_4512;

            case "5-3-2":
                currentConnections = connections_532;
                currentPositionNames = position_names_532;
                return R.layout.formation_532;


            case "5-2-1-2":
                currentConnections = connections_5212;
                currentPositionNames = position_names_5212;
                return R.layout.formation_5212;
            case "5-2-2-1":
                currentConnections = connections_5221;
                currentPositionNames = position_names_5221;
                return R.layout.formation_5221;


            default:
                return R.layout.formation_433;
        }
    }

    /**
     * Writes the filter criteria into the activity: baseId is reset to 0, position2 and position3
     * are cleared, and the slot label goes into position. A label inside a group widens to the
     * whole group, so "CAM" gives CDM, CM and CAM, and "RWB" gives RB and RWB. GK, CB, LF and RF
     * match no group and stay the only position.
     */
    void setPositionForFilter(String position) {
        ((MainActivity) getActivity()).baseId = 0;
        ((MainActivity) getActivity()).position3 = null;
        ((MainActivity) getActivity()).position2 = null;
        ((MainActivity) getActivity()).position = position;


        if (position.equals("LB") || position.equals("LWB"))//--------------------Seiten
        {
            ((MainActivity) getActivity()).position = "LB";
            ((MainActivity) getActivity()).position2 = "LWB";

        } else if (position.equals("RB") || position.equals("RWB")) {
            ((MainActivity) getActivity()).position = "RB";
            ((MainActivity) getActivity()).position2 = "RWB";
        } else if (position.equals("CDM") || position.equals("CM") || position.equals("CAM")) {//------Zentral
            ((MainActivity) getActivity()).position = "CDM";
            ((MainActivity) getActivity()).position2 = "CM";
            ((MainActivity) getActivity()).position3 = "CAM";
        } else if (position.equals("LM") || position.equals("LW")) {//----------------------------------Flanken
            ((MainActivity) getActivity()).position = "LM";
            ((MainActivity) getActivity()).position2 = "LW";
        } else if (position.equals("RM") || position.equals("RW")) {
            ((MainActivity) getActivity()).position = "RM";
            ((MainActivity) getActivity()).position2 = "RW";
        } else if (position.equals("CF") || position.equals("ST")) {//-----------------------Angriff
            ((MainActivity) getActivity()).position = "CF";
            ((MainActivity) getActivity()).position2 = "ST";
        }
    }



    /**
     * Called only when a card becomes selected, which is what lets both button listeners index
     * with cardBlinkedSelected.
     */
    void showButtons() {
        removePlayer.setVisibility(View.VISIBLE);
        exchangePlayer.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the buttons' space in the layout, so nothing shifts when
     * they hide.
     */
    void hideButtons() {
        removePlayer.setVisibility(View.INVISIBLE);
        exchangePlayer.setVisibility(View.INVISIBLE);
    }

    PercentRelativeLayout holeLayout;
    /**
     * Holds one Link child for each linked pair, in the order initLinks added them; lineExists
     * returns positions in this child list.
     */
    PercentFrameLayout lineView;


}
