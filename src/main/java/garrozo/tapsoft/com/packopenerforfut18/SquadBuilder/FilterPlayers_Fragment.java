/*
 * Screen where the user narrows their own cards by player, position, nation, league and club
 * before picking one for a squad slot. All filter state lives in fields on MainActivity that the
 * picker fragments set, so this fragment only reads and clears them. setRv is the single refresh
 * path: it runs FilterMyCardsSb with the current state, hands the result to the adapter, and
 * redraws each filter button and its underline. Each button clears its filter when that filter is
 * active, and otherwise opens the matching picker fragment.
 */
package garrozo.tapsoft.com.packopenerforfut18.SquadBuilder;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class FilterPlayers_Fragment extends Fragment {

    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;
    FilterPlayers_Adapter adapter;
    AutoResizeTextView filter_position;
    ImageView filter_name;
    View view;
    ImageView filter_club;
    ImageView filter_league;
    ImageView filter_nation;
    View filter_name_line;
    View filter_position_line;
    View filter_nation_line;
    View filter_league_line;
    View filter_club_line;
    String pinkColor = "#EBFA00DD";
    String darkColor = "#FF777777";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The inflated root gets a white background so the fragment fully covers whatever sits
        // underneath it.
        View view = inflater.inflate(R.layout.player_filter_fragment, container, false);
        view.setBackgroundResource(android.R.color.white);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity)getActivity()).setToolbar("filterPlayers");
        // Results are shown three per row.
        recyclerView = view.findViewById(R.id.filteredplayers_rv);
        layoutManager = new GridLayoutManager(getActivity(),3);
        recyclerView.setLayoutManager(layoutManager);

        // runAnimation creates the adapter, so it must run before setRv, which calls
        // adapter.setPlayersList.
        runAnimation(recyclerView);
        filter_name = view.findViewById(R.id.filter_name);
        filter_position = view.findViewById(R.id.filter_position);
        filter_nation = view.findViewById(R.id.filter_nation);
        filter_league = view.findViewById(R.id.filter_league);
        filter_club = view.findViewById(R.id.filter_club);
        filter_name_line = view.findViewById(R.id.filter_name_line);
        filter_position_line = view.findViewById(R.id.filter_position_line);
        filter_nation_line = view.findViewById(R.id.filter_nation_line);
        filter_league_line = view.findViewById(R.id.filter_league_line);
        filter_club_line = view.findViewById(R.id.filter_club_line);

        setRv();

        // Hides the soft keyboard if some view in the activity still holds focus.
        View currentFocus = (  getActivity()  ).getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }

        // A non-zero baseId means a specific player is chosen. Tapping clears it and refreshes;
        // otherwise it opens the player search.
        filter_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((MainActivity)getActivity()).baseId != 0) {
                    ((MainActivity)getActivity()).baseId = 0;
                    setRv();
                } else {
                    ((MainActivity)getActivity()).changeFragment("playerSearchSb");
                }
            }
        });

        // All three position slots are cleared together, since FilterMyCardsSb reads position2 and
        // position3 only when the earlier slots are set.
        filter_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (  ((MainActivity)getActivity()).position != null) {
                    ((MainActivity)getActivity()).position = null;
                    ((MainActivity)getActivity()).position2 = null;
                    ((MainActivity)getActivity()).position3 = null;
                    setRv();
                } else {
                    ((MainActivity)getActivity()).changeFragment("pickPositionSb");
                }
            }
        });

        // Active state is tested on nation, which drives the filter. Both nation and the flag link
        // nation_link are cleared, because setRv draws the icon from nation_link.
        filter_nation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( ((MainActivity)getActivity()).nation != null   ) {
                    ((MainActivity)getActivity()).nation_link = null;
                    ((MainActivity)getActivity()).nation = null;
                    setRv();
                } else {
                    ((MainActivity)getActivity()).changeFragment("pickNationSb");
                }
            }
        });

        filter_league.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the league also clears currentLeague, club and club_link, so no club
                // filter survives without its league.
                if (  ((MainActivity)getActivity()).leagueId != 0) {
                    ((MainActivity)getActivity()).leagueId = 0;
                    ((MainActivity)getActivity()).currentLeague = null;
                    ((MainActivity)getActivity()).club = null;
                    ((MainActivity)getActivity()).club_link = null;
                    setRv();
                } else {
                    ((MainActivity)getActivity()).changeFragment("pickLeagueSb");
                }
            }
        });

        filter_club.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The club button reads its active state from club_link, the badge link setRv
                // displays, while the filter itself uses club.
                if ( ((MainActivity)getActivity()).club_link != null) {
                    ((MainActivity)getActivity()).club = null;
                    ((MainActivity)getActivity()).club_link = null;
                    setRv();
                } else {
                    // The club picker needs a chosen league, so without currentLeague only a toast
                    // is shown.
                    if (  ((MainActivity)getActivity()).currentLeague == null) {
                        MainActivity.showToast("SELECT A LEAGUE FIRST", getActivity(),false);
                    } else {
                        ((MainActivity)getActivity()).changeFragment("pickClubSb");
                    }
                }
            }
        });
    }

    /**
     * Attaches a fresh, empty adapter bound to the activity and schedules the rv_anim layout
     * animation on the first layout.
     */
    private void runAnimation(RecyclerView rvPlayers) {
        Context context = rvPlayers.getContext();
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.rv_anim);
        adapter = new FilterPlayers_Adapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }


    /**
     * Must run after the adapter and all filter views are bound in onViewCreated, since it uses
     * them all.
     */
    void setRv() {

        FilterMyCardsSb fs = new FilterMyCardsSb();
        // Arguments follow FilterMyCardsSb.filter's order: base id, three positions, nation,
        // league id, club. The adapter then also drops players already in the squad.
        ArrayList<Player> playersList = fs.filter( ((MainActivity)getActivity()).baseId,((MainActivity)getActivity()).position, ((MainActivity)getActivity()).position2, ((MainActivity)getActivity()).position3, ((MainActivity)getActivity()).nation, ((MainActivity)getActivity()).leagueId, ((MainActivity)getActivity()).club);
        adapter.setPlayersList(playersList);


        // Each filter button shows an image for its active value with a pinkColor underline, or a
        // default icon with a darkColor underline.
        if (  ((MainActivity)getActivity()).baseId != 0  ) {
            Picasso.get().load(  ((MainActivity)getActivity()).faceLink  ).into(filter_name);
            filter_name_line.setBackgroundColor(Color.parseColor(pinkColor));
        } else {
            filter_name.setImageResource(R.drawable.search_black);
            filter_name_line.setBackgroundColor(Color.parseColor(darkColor));
        }

        // Positions are stacked one per line. For example, ST, CF and LW show as three lines.
        // position3 is shown only when position2 is set, matching how the filter reads them.
        if (  ((MainActivity)getActivity()).position != null  ) {
            String both = ((MainActivity)getActivity()).position;

            if (  ((MainActivity)getActivity()).position2 != null) {
                both += "\n" + ((MainActivity)getActivity()).position2;


                if (  ((MainActivity)getActivity()).position3 != null) {
                    both += "\n" + ((MainActivity)getActivity()).position3;
                }
            }

            filter_position.setText(   both    );
            filter_position_line.setBackgroundColor(Color.parseColor(pinkColor));
        } else {
            filter_position.setText("ALL");
            filter_position_line.setBackgroundColor(Color.parseColor(darkColor));
        }

        if (  ((MainActivity)getActivity()).nation_link != null  ) {
            Picasso.get().load(  ((MainActivity)getActivity()).nation_link  ).into(filter_nation);
            filter_nation_line.setBackgroundColor(Color.parseColor(pinkColor));
        } else {
            filter_nation.setImageResource(R.drawable.flag);
            filter_nation_line.setBackgroundColor(Color.parseColor(darkColor));
        }

        if (  ((MainActivity)getActivity()).leagueId != 0  ) {
            Context context = filter_league.getContext();
            // The league icon is found by drawable name, so leagueId 13 looks up "league13".
            // getIdentifier returns 0 when no drawable has that name.
            int id = context.getResources().getIdentifier("league"+(  ((MainActivity)getActivity()).leagueId) , "drawable", context.getPackageName());
            filter_league.setImageResource(id);
            filter_league_line.setBackgroundColor(Color.parseColor(pinkColor));
        } else {
            filter_league.setImageResource(R.drawable.league);
            filter_league_line.setBackgroundColor(Color.parseColor(darkColor));
        }

        // As with the button's click test, the club icon depends on club_link, not club.
        if ( ((MainActivity)getActivity()).club_link != null  ) {
            Picasso.get().load( ((MainActivity)getActivity()).club_link  ).into(filter_club);
            filter_club_line.setBackgroundColor(Color.parseColor(pinkColor));
        } else {
            filter_club.setImageResource(R.drawable.badge);
            filter_club_line.setBackgroundColor(Color.parseColor(darkColor));
        }

    }




}
