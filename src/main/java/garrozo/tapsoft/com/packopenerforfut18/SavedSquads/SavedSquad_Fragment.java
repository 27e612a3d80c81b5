/*
 * Shows a saved squad on a formation pitch: the formation string of the activity's current squad
 * picks a layout with eleven small cards, plus two tables, one naming each slot's position and one
 * listing which slots are linked. onCreateView inflates that layout through getLayoutId, which
 * also stores the chosen tables for later steps. onViewCreated then labels the cards, fills them
 * from the squad's player list, and draws one Link view per linked pair into the lines container.
 * Last, it sums every card's chemistry and weights the average rating, and sends both to the
 * activity's chemistry and rating bars. Slots are 1-based in the tables and in setUpCard but
 * 0-based in sCardsList and the position arrays, so the code shifts by one wherever it moves
 * between them.
 */
package garrozo.tapsoft.com.packopenerforfut18.SavedSquads;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentFrameLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.Classes.SmallCardFormationAndLink;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.Link;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.SmallCardFormation;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;
import garrozo.tapsoft.com.packopenerforfut18.Sonstiges.GetRatingAndChemistry;

public class SavedSquad_Fragment extends Fragment {

    // Row i holds the 1-based IDs of the cards linked to card i+1
    int[][] connections_433 = {
            {3,4},
            {3,6},
            {1,2,4,7},
            {1,3,5,7},
            {4,8},
            {2,7,9},
            {10,6,8,3,4},
            {5,7,11},
            {6,10},
            {7,9,11},
            {8,10}};
    /**
     * The other connection tables follow the same layout: eleven rows, one per card slot, each
     * listing 1-based neighbour IDs. initLinks draws one line per pair however many rows list it,
     * while setCardChemLinksAllChemAndRating gives each card only the neighbours in its own row.
     */
    int[][] connections_4332 = {
            {3,4},
            {3,6},
            {1,2,4,7},
            {1,3,5,7},
            {4,8},
            {2,7,8,10,9},
            {6,8,3,4},
            {5,7,11,10,6},
            {6,10},
            {6,8,9,11},
            {8,10}};
    int[][] connections_4333 = {
            {3,4},
            {3,6},
            {1,2,4,6},
            {1,3,5,8},
            {4,8},
            {9,2,3,7},
            {6,8,10},
            {5,7,11,4},
            {6,10},
            {9,11,7},
            {8,10}};
    int[][] connections_4334 = {
            {3,4},
            {3,6,9},
            {1,2,4,6},
            {1,3,5,8},
            {4,8,11},
            {9,2,3,7},
            {6,8,10},
            {5,7,4,11},
            {2,6,10},
            {9,11,7},
            {8,10,5}};
    int[][] connections_4335 = {
            {3,4},
            {9,6,3},
            {1,2,4,7},
            {1,3,5,7},
            {4,8,11},
            {2,7,10,9},
            {6,8,3,4},
            {7,11,10,5},
            {2,6,10},
            {6,8,9,11},
            {8,10,5}};
    int[][] connections_4321 = {
            {3,4},
            {6,3},
            {2,1,4,6},
            {1,3,5,8},
            {4,8},
            {2,3,7,9},
            {9,11,6,8},
            {4,5,7,11},
            {6,10,7},
            {9,11},
            {10,8,7}};
    /**
     * In the three-at-the-back tables, slots 2 to 4 are the centre-backs (see
     * position_names_3412), so the goalkeeper row links to all three instead of two.
     */
    int[][] connections_3412 = {
            {2,3,4},
            {5,3,1},
            {1,2,4,6,7},
            {8,3,1},
            {10,2,6},
            {5,9,7,3},
            {9,6,8,3},
            {11,7,4},
            {10,11,6,7},
            {5,9,11},
            {10,9,8}};
    int[][] connections_352 = {
            {2,3,4},
            {5,6,1,3},
            {1,2,4,6,7},
            {8,3,1,7},
            {10,2,6},
            {5,9,7,3,2},
            {9,6,8,3,4},
            {11,7,4},
            {10,11,6,7},
            {5,9,11},
            {10,9,8}};
    int[][] connections_3421 = {
            {2,3,4},
            {5,3,1},
            {1,2,4,6,7},
            {8,3,1},
            {9,6,2},
            {3,7,5,9},
            {6,8,11,3},
            {11,7,4},
            {5,6,10},
            {9,11},
            {8,7,10}};
    int[][] connections_343 = {
            {2,3,4},
            {5,3,1},
            {1,2,4,6,7},
            {8,3,1},
            {9,6,2},
            {10,5,3,7},
            {6,8,10,3},
            {11,4,7},
            {10,5},
            {9,11,6,7},
            {10,8}};
    int[][] connections_41212 = {
            {3,4},
            {3,6},
            {2,1,4,7},
            {7,5,1,3},
            {8,4},
            {10,9,7,2},
            {3,4,6,8,9},
            {5,11,9,7},
            {10,11,6,8,7},
            {6,9,11},
            {8,9,10}};
    /**
     * Holds the same rows as connections_41212, so these two formations differ only in position
     * names and layout.
     */
    int[][] connections_412122 = {
            {3,4},
            {3,6},
            {2,1,4,7},
            {7,5,1,3},
            {8,4},
            {10,9,7,2},
            {3,4,6,8,9},
            {5,11,9,7},
            {10,11,6,8,7},
            {6,9,11},
            {8,9,10}};
    int[][] connections_4312 = {
            {3,4},
            {3,6},
            {2,1,4,6,7},
            {5,1,3,7,8},
            {4,8},
            {10,7,2,3},
            {9,6,8,3,4},
            {11,7,5,4},
            {7,10,11},
            {9,11,6},
            {10,9,8}};
    int[][] connections_4141 = {
            {3,4},
            {3,6},
            {7,8,4,2,1},
            {3,1,5,9,8},
            {10,4},
            {11,7,2},
            {11,6,3,8,9},
            {7,9,3,4},
            {11,10,4,8,7},
            {11,5,9},
            {6,7,9,10}};
    int[][] connections_4231 = {
            {3,4},
            {3,6},
            {2,6,4,1},
            {1,3,5,7},
            {4,7},
            {2,3,8,9},
            {9,10,4,5},
            {11,9,6},
            {8,10,11,6,7},
            {11,9,7},
            {8,9,10}};
    int[][] connections_42312 = {
            {3,4},
            {8,6,3},
            {1,2,4,6},
            {1,3,5,7},
            {4,7,10},
            {2,3,8,9},
            {9,10,4,5},
            {11,9,6,2},
            {7,8,10,11,6},
            {11,9,7,5},
            {8,9,10}};
    int[][] connections_4222 = {
            {3,4},
            {3,6},
            {4,1,7,2},
            {3,1,5,8},
            {4,9},
            {2,7,10},
            {6,10,8,3},
            {7,4,9,11},
            {11,8,5},
            {11,6,7},
            {10,8,9}};
    int[][] connections_442 = {
            {3,4},
            {3,6},
            {4,1,2,7},
            {3,1,5,8},
            {4,9},
            {2,7,10},
            {10,6,3,8},
            {7,4,9,11},
            {11,8,5},
            {11,6,7},
            {10,8,9}};
    /**
     * Row for row the same pairs as connections_442, and connections_4222 differs from both only
     * in the order inside two rows, so all three link the same cards.
     */
    int[][] connections_4422 = {
            {3,4},
            {3,6},
            {4,1,2,7},
            {3,1,5,8},
            {4,9},
            {2,7,10},
            {10,6,3,8},
            {7,4,9,11},
            {11,8,5},
            {11,6,7},
            {10,8,9}};
    int[][] connections_4411 = {
            {3,4},
            {3,6},
            {7,2,4,1},
            {3,1,5,8},
            {4,9},
            {11,2,7},
            {10,8,6,3},
            {10,9,7,4},
            {5,8,11},
            {11,7,8},
            {10,6,9}};
    int[][] connections_451 = {
            {3,4},
            {7,3},
            {6,2,1,4},
            {3,1,5,6},
            {4,10},
            {3,4,8,9},
            {2,8},
            {11,9,6,7},
            {11,10,8,6},
            {5,9},
            {8,9}};
    int[][] connections_4512 = {
            {3,4},
            {3,6,9},
            {1,2,4,6,7},
            {5,7,8,1,3},
            {4,8,11},
            {7,9,2,3},
            {10,8,6,3,4},
            {11,7,5,4},
            {10,6,2},
            {9,11,7},
            {8,5,10}};
    /**
     * With five defenders the centre-backs sit in slots 3 to 5 (see position_names_532), so the
     * goalkeeper row lists those three.
     */
    int[][] connections_532 = {
            {3,4,5},
            {3,7},
            {1,4,2,7},
            {8,3,5,1},
            {6,9,4,1},
            {9,5},
            {10,8,2,3},
            {7,9,10,11,4},
            {8,11,6,5},
            {11,7,8},
            {10,8,9}};
    int[][] connections_5212 = {
            {3,4,5},
            {3,7},
            {1,4,2},
            {7,9,3,5,1},
            {6,4,1},
            {9,5},
            {8,10,2,9,4},
            {10,11,7,9},
            {4,6,8,7,11},
            {7,8,11},
            {9,8,10}};
    int[][] connections_5221 = {
            {3,4,5},
            {9,3,7},
            {2,4,1},
            {7,8,3,5,1},
            {6,4,1},
            {8,11,5},
            {10,9,8,2,4},
            {10,11,6,4,7},
            {2,10,7},
            {9,11,7,8,},
            {8,10,6}};
    /**
     * Entry i is the position label of card i+1. init writes it into that card's position text,
     * and setCardChemLinksAllChemAndRating passes it to getCardChem together with the card.
     */
    String[] position_names_433 = {
        "GK",
        "LB",
        "CB",
        "CB",
        "RB",
        "CM",
        "CM",
        "CM",
        "LW",
        "ST",
        "RW"};
    String[] position_names_4332 = {
            "GK",
            "LB",
            "CB",
            "CB",
            "RB",
            "CM",
            "CDM",
            "CM",
            "LW",
            "ST",
            "RW"};
    String[] position_names_4333 = {
            "GK",
            "LB",
            "CB",
            "CB",
            "RB",
            "CDM",
            "CM",
            "CDM",
            "LW",
            "ST",
            "RW"};
    String[] position_names_4334 = {
            "GK",
            "LB",
            "CB",
            "CB",
            "RB",
            "CM",
            "CAM",
            "CM",
            "LW",
            "ST",
            "RW"};
    String[] position_names_4335 = {
            "GK",
            "LB",
            "CB",
            "CB",
            "RB",
            "CM",
            "CDM",
            "CM",
            "LW",
            "CF",
            "RW"};
    String[] position_names_4321 = {
            "GK",
            "LB",
            "CB",
            "CB",
            "RB",
            "CM",
            "CM",
            "CM",
            "LF",
            "CF",
            "RF"};
    String[] position_names_3412 = {
            "GK",
            "CB",
            "CB",
            "CB",
            "LM",
            "CM",
            "CM",
            "RM",
            "CAM",
            "ST",
            "ST"};
    String[] position_names_352 = {
            "GK",
            "CB",
            "CB",
            "CB",
            "LM",
            "CM",
            "CM",
            "RM",
            "CAM",
            "ST",
            "ST"};
    String[] position_names_3421 = {
            "GK",
            "CB",
            "CB",
            "CB",
            "LM",
            "CM",
            "CM",
            "RM",
            "LF",
            "ST",
            "RF"};
    String[] position_names_343 = {
            "GK",
            "CB",
            "CB",
            "CB",
            "LM",
            "CM",
            "CM",
            "RM",
            "LW",
            "ST",
            "RW"};
    String[] position_names_41212 = {
            "GK",
            "LB",
            "CB",
            "CB",
            "RB",
            "LM",
            "CDM",
            "RM",
            "CAM",
            "ST",
            "ST"};
    String[] position_names_412122 = {
            "GK",
            "LB",
            "CB",
            "CB",
            "RB",
            "CM",
            "CDM",
            "CM",
            "CAM",
            "ST",
            "ST"
    };
    String[] position_names_4312 = {
            "GK",
            "LB",
            "CB",
            "CB",
            "RB",
            "CM",
            "CM",
            "CM",
            "CAM",
            "ST",
            "ST"
    };
    String[] position_names_4141 = {
            "GK",
            "LB",
            "CB",
            "CB",
            "RB",
            "LM",
            "CM",
            "CDM",
            "CM",
            "RM",
            "ST"
    };
    String[] position_names_4231 = {
            "GK",
            "LB",
            "CB",
            "CB",
            "RB",
            "CDM",
            "CDM",
            "CAM",
            "CAM",
            "CAM",
            "ST",
    };
    String[] position_names_42312 = {
            "GK",
            "LB",
            "CB",
            "CB",
            "RB",
            "CDM",
            "CDM",
            "LM",
            "CAM",
            "RM",
            "ST"
    };
    String[] position_names_4222 = {
            "GK",
            "LB",
            "CB",
            "CB",
            "RB",
            "CAM",
            "CDM",
            "CDM",
            "CAM",
            "ST",
            "ST"
    };
    String[] position_names_442 = {
            "GK",
            "LB",
            "CB",
            "CB",
            "RB",
            "LM",
            "CM",
            "CM",
            "RM",
            "ST",
            "ST"
    };
    String[] position_names_4422 = {
            "GK",
            "LB",
            "CB",
            "CB",
            "RB",
            "LM",
            "CDM",
            "CDM",
            "RM",
            "ST",
            "ST"
    };
    String[] position_names_4411 = {
            "GK",
            "LB",
            "CB",
            "CB",
            "RB",
            "LM",
            "CM",
            "CM",
            "RM",
            "CF",
            "ST"
    };
    String[] position_names_451 = {
            "GK",
            "LB",
            "CB",
            "CB",
            "RB",
            "CM",
            "LM",
            "CAM",
            "CAM",
            "RM",
            "ST"
    };
    String[] position_names_4512 = {
            "GK",
            "LB",
            "CB",
            "CB",
            "RB",
            "CM",
            "CM",
            "CM",
            "LM",
            "ST",
            "RM"
    };
    String[] position_names_532 = {
            "GK",
            "LWB",
            "CB",
            "CB",
            "CB",
            "RWB",
            "CM",
            "CM",
            "CM",
            "ST",
            "ST"
    };
    String[] position_names_5212 = {
            "GK",
            "LWB",
            "CB",
            "CB",
            "CB",
            "RWB",
            "CM",
            "CAM",
            "CM",
            "ST",
            "ST"
    };
    String[] position_names_5221 = {
            "GK",
            "LWB",
            "CB",
            "CB",
            "CB",
            "RWB",
            "CM",
            "CM",
            "LW",
            "ST",
            "RW"
    };


    /**
     * Both point at one connection table and one position-name table, chosen by getLayoutId before
     * init reads them.
     */
    int[][] currentConnections;
    String[] currentPositionNames;
    /**
     * Filled by init in slot order, so index i holds the view with id card(i+1); the tables'
     * 1-based IDs are turned into indices here by subtracting one.
     */
    ArrayList<SmallCardFormation> sCardsList;
    /**
     * Held only until init copies them into sCardsList; later code reaches the cards through the
     * list.
     */
    SmallCardFormation smallCard1;
    SmallCardFormation smallCard2;
    SmallCardFormation smallCard3;
    SmallCardFormation smallCard4;
    SmallCardFormation smallCard5;
    SmallCardFormation smallCard6;
    SmallCardFormation smallCard7;
    SmallCardFormation smallCard8;
    SmallCardFormation smallCard9;
    SmallCardFormation smallCard10;
    SmallCardFormation smallCard11;

    int cardBlinkedSelected = -1;
    /**
     * Players by slot from the activity's current squad; a null entry is an empty slot whose card
     * keeps its layout state.
     */
    ArrayList<Player> squadList;
    /**
     * Container whose children are all Link views. lineExists casts every child to Link, and a
     * child's index is how setCardChemLinksAllChemAndRating finds the line between two cards.
     */
    PercentFrameLayout lineView;
    /**
     * Built in init with the activity; computes each card's chemistry from its position name, the
     * card itself and its linked neighbours.
     */
    GetRatingAndChemistry getRatingAndChemistry;



    /**
     * The layout id comes from getLayoutId, which also stores the formation's tables, so this must
     * run before onViewCreated calls init.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView=inflater.inflate(getLayoutId(),container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setToolbar("savedSquad");
        // init has to come before setUpCard, since setUpCard indexes into sCardsList, which init
        // builds.
        init(view);
        squadList = ((MainActivity) getActivity()).currentSquadRead.getPlayers();
        if(squadList!=null){
            // List index i goes to card slot i+1, the 1-based ID setUpCard expects.
            for(int i = 0; i<squadList.size(); i++){
                if(squadList.get(i)!=null){
                    setUpCard(squadList.get(i),i+1);
                }
            }
        }
        // Drawing the links and computing chemistry and rating change views, so they run on the
        // main thread, after the cards are set up.
        getActivity().runOnUiThread(new Runnable() {
            // onViewCreated is called on the main thread, and Activity.runOnUiThread runs the
            // Runnable at once when called from that thread, so these steps still finish before
            // onViewCreated returns.
            @Override
            public void run() {
                // Lines are drawn first because the chemistry pass looks up each neighbour's Link
                // by its child index in lineView.
                initLinks();
                setCardChemLinksAllChemAndRating();
            }
        });
    }
    /**
     * Looks up the lines container and the eleven card views in the inflated layout, keeps them in
     * slot order, and writes each slot's position label. It reads currentPositionNames, so
     * getLayoutId must already have picked a formation.
     */
    private void init(View view) {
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
        // Card i gets label i; both lists hold eleven entries, so every card is labelled.
        for(int i = 0; i<sCardsList.size(); i++){
            sCardsList.get(i).getPositionTv().setText(currentPositionNames[i]);
        }
    }
    /**
     * Scans lineView's children in order and returns the index of the first Link whose connects
     * accepts the two 1-based card IDs, or -1 when none does. The index is only meaningful while
     * no child is added or removed in between.
     */
    int lineExists(int id1, int id2) {
        for(int i = 0 ; i < lineView.getChildCount(); i++){
            if(((Link) lineView.getChildAt(i)).connects(id1,id2)){
                System.out.println("line connects");
                return i;
            }
        }
        return -1;
    }
    /**
     * Walks every row of the current connection table and adds one red Link for each pair that
     * lineExists does not find yet. Because most pairs appear in both cards' rows, the second time
     * a pair comes up it is skipped as long as Link.connects matches either order of IDs. Each
     * pair check scans all lines drawn so far.
     */
    void initLinks(){
        for(int i = 0; i<currentConnections.length;i++){
            for(int o = 0; o<currentConnections[i].length; o++){
                if(lineExists(i+1,currentConnections[i][o])==-1){

                    System.out.println("line not exists");
                    Link link = new Link(getContext());
                    // The neighbour ID is 1-based, so one is subtracted to get its card from
                    // sCardsList. The card IDs are passed as well so that connects can match this
                    // pair later.
                    link.drawLine(Color.RED,sCardsList.get(i),sCardsList.get(currentConnections[i][o]-1),i+1,currentConnections[i][o]);
                    lineView.addView(link);
                }
            }
        }
    }
    /**
     * smallCardID is 1-based, for example 1 for the goalkeeper slot, and is shifted down by one to
     * index sCardsList. The ID is also passed on to the card's own setUpCard.
     */
    void setUpCard(Player player, int smallCardID){
        sCardsList.get(smallCardID-1).getSmallCard().setUpCard(player, smallCardID);
    }
    /**
     * For each card, pairs every neighbour in its row with the Link drawn to it and asks
     * getRatingAndChemistry for that card's chemistry. The per-card values are added up, and then
     * the chemistry bar and rating bar on the activity are updated. It depends on initLinks having
     * run, so that every pair in the table resolves to a child of lineView.
     */
    void setCardChemLinksAllChemAndRating(){
        // Running total of chemistry over all eleven cards, empty slots included, since every row
        // is visited.
        int gesamtChem = 0;

        for(int i = 0; i<currentConnections.length;i++){
            // A new list per card, so each getCardChem call sees only that card's own neighbours.
            ArrayList<SmallCardFormationAndLink> conectedCardsAndLinks = new ArrayList<>();
            for(int o = 0; o<currentConnections[i].length;o++){
                System.out.println("player exists");
                // The Link comes from the child index lineExists returns for this card and
                // neighbour, and the neighbour card from sCardsList at the neighbour's 1-based ID
                // minus one.
                conectedCardsAndLinks.add(new SmallCardFormationAndLink(
                        (Link)lineView.getChildAt(
                                lineExists(i+1,currentConnections[i][o])),
                        sCardsList.get(currentConnections[i][o]-1)));
            }
            gesamtChem +=getRatingAndChemistry.getCardChem(
                    currentPositionNames[i],
                    sCardsList.get(i),
                    conectedCardsAndLinks);
        }
        System.out.println("gesamtchem: "+gesamtChem);
        // The bar is capped at 100: a total of 104 shows as 100, while 87 shows as 87.
        if(gesamtChem<=100){
            ((MainActivity) getActivity()).setChemistryBarProgress(gesamtChem);
        } else{
            ((MainActivity) getActivity()).setChemistryBarProgress(100);
        }
        ((MainActivity)getActivity()).setRatingBar(getRatingOfSquad());

    }
    /**
     * Adds up the ratings of cards whose myPosition is not -1, then multiplies the sum by a factor
     * chosen by how many cards were counted. With n cards the result equals the average rating
     * times n × factor. That weight rises from 1/6 for one card through about 0.79 for six to
     * exactly 1 for eleven, so a partly filled squad rates below its own average.
     */
    float getRatingOfSquad(){
        int ratingInsgesamt = 0;
        int cardCount = 0;
        for(SmallCardFormation smallCard : sCardsList){
            // Only counted cards are asked for their player, so getPlayer is relied on to return a
            // player whenever myPosition is not -1.
            if(smallCard.getSmallCard().myPosition!=-1){
                ratingInsgesamt += smallCard.getSmallCard().getPlayer().getRating();
                cardCount++;
            }
        }
        // Worked examples: one card rated 90 gives 90 × 1/6 = 15; two cards rated 90 give 180 ×
        // 31/192 = 29.0625; eleven cards rated 88 give 968 × 1/11 = 88.
        switch (cardCount){
            case 1: return ratingInsgesamt* (1.0f/6);
            case 2: return ratingInsgesamt* (31f/192);
            case 3: return ratingInsgesamt*(5f/32);
            case 4: return ratingInsgesamt*(19f/128);
            case 5: return ratingInsgesamt*(67f/480);
            case 6: return ratingInsgesamt*(19f/144);
            case 7: return ratingInsgesamt*(83f/672);
            case 8: return ratingInsgesamt*(11f/96);
            case 9: return ratingInsgesamt*(23f/216);
            case 10: return ratingInsgesamt*(19f/192);
            case 11: return ratingInsgesamt*(1f/11);
        }
        // Reached only when no card was counted, since sCardsList holds eleven cards; the sum is
        // then 0, so the rating is 0.
        return ratingInsgesamt;
    }
    /**
     * Maps the current squad's formation string to a layout resource. As a side effect it sets
     * currentConnections and currentPositionNames to the matching tables, which init, initLinks
     * and the chemistry pass all read later.
     */
    int getLayoutId(){
        // The match is on the exact string, so a variant suffix such as " (2)" must be written
        // with the same spacing to select its own tables and layout.
        switch (((MainActivity) getActivity()).currentSquadRead.getFormation()){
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
        }
        // Any formation string not listed above falls through to the 4-3-3 layout.
        return R.layout.formation_433;
    }
}
