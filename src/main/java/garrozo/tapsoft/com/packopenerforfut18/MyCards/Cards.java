/*
 * Shows the user's cards in a three-column grid under a row of five filter icons (name, card type,
 * nation, league, club) whose selections live in MainActivity fields. Tapping an active filter
 * clears it and calls setRv, which filters again through FilterMyCards and repaints every icon;
 * tapping an inactive one opens the matching picker fragment. runAnimation creates the adapter, so
 * it must run before setRv. Each filter has its own "none" value: baseId 0, cardId -1, a null
 * nation or club_link, and leagueId 0.
 */
package garrozo.tapsoft.com.packopenerforfut18.MyCards;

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

import garrozo.tapsoft.com.packopenerforfut18.Classes.ColorHelper;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class Cards extends Fragment {
    View view;
    /**
     * pinkColor underlines an active filter icon and darkColor an inactive one.
     */
    String pinkColor = "#EBFA00DD";
    String darkColor = "#FF777777";
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    CardsAdapter adapter;
    ImageView filter_name;
    ImageView filter_cardType;
    ImageView filter_nation;
    ImageView filter_league;
    ImageView filter_club;

    View filter_name_line;
    View filter_cardType_line;
    View filter_nation_line;
    View filter_league_line;
    View filter_club_line;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and reused; the white background is reapplied on every return.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_cards, container, false);
        }
        view.setBackgroundResource(android.R.color.white);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) getActivity()).setToolbar("cards");


        recyclerView = (RecyclerView) view.findViewById(R.id.cardsRv);
        layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // Creates the adapter that setRv dereferences, so this call has to come first.
        runAnimation(recyclerView);


        filter_name = (ImageView) view.findViewById(R.id.filter_name);
        filter_cardType = (ImageView) view.findViewById(R.id.filter_cardType);
        filter_nation = (ImageView) view.findViewById(R.id.filter_nation);
        filter_league = (ImageView) view.findViewById(R.id.filter_league);
        filter_club = (ImageView) view.findViewById(R.id.filter_club);

        filter_name_line = view.findViewById(R.id.filter_name_line);
        filter_cardType_line = view.findViewById(R.id.filter_cardtype_line);
        filter_nation_line = view.findViewById(R.id.filter_nation_line);
        filter_league_line = view.findViewById(R.id.filter_league_line);
        filter_club_line = view.findViewById(R.id.filter_club_line);


        setRv();


        // Hides any soft keyboard still open, using the focused view's window token; nothing
        // happens when no view has focus.
        View currentFocus = getActivity().getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }


        // Each filter icon toggles: an active filter is reset to its "none" value and the grid
        // refreshed, while an inactive one opens its picker screen.
        filter_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((MainActivity) getActivity()).baseId != 0) {
                    ((MainActivity) getActivity()).baseId = 0;
                    setRv();
                } else {
                    ((MainActivity) getActivity()).changeFragment("playerSearchSb");
                }
            }
        });

        filter_cardType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((MainActivity) getActivity()).cardId != -1) {
                    ((MainActivity) getActivity()).cardId = -1;
                    setRv();
                } else {
                    ((MainActivity) getActivity()).changeFragment("pickCardTypeSb");
                }
            }
        });


        filter_nation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is on nation, but nation_link is cleared as well because setRv picks
                // the icon from nation_link; clearing both keeps the icon and the filter in step.
                if (((MainActivity) getActivity()).nation != null) {
                    ((MainActivity) getActivity()).nation_link = null;
                    ((MainActivity) getActivity()).nation = null;
                    setRv();
                } else {
                    ((MainActivity) getActivity()).changeFragment("pickNationSb");
                }
            }
        });


        filter_league.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the league also clears club and club_link, because a club is picked
                // within currentLeague.
                if (((MainActivity) getActivity()).leagueId != 0) {
                    ((MainActivity) getActivity()).leagueId = 0;
                    ((MainActivity) getActivity()).currentLeague = null;
                    ((MainActivity) getActivity()).club = null;
                    ((MainActivity) getActivity()).club_link = null;
                    setRv();
                } else {
                    ((MainActivity) getActivity()).changeFragment("pickLeagueSb");
                }
            }
        });

        filter_club.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((MainActivity) getActivity()).club_link != null) {
                    ((MainActivity) getActivity()).club = null;
                    ((MainActivity) getActivity()).club_link = null;
                    setRv();
                } else {
                    // The club picker needs currentLeague, so without one only a toast is shown.
                    if (((MainActivity) getActivity()).currentLeague == null) {
                        MainActivity.showToast("SELECT A LEAGUE FIRST", getActivity(), false);
                    } else
                        ((MainActivity) getActivity()).changeFragment("pickClubSb");
                }
            }
        });


    }


    /**
     * Passes the five activity-held filters to FilterMyCards, hands the result to the adapter,
     * then sets each icon and underline: the selected image with a pinkColor line, or the default
     * drawable with a darkColor line.
     */
    void setRv() {
        FilterMyCards filterMyCards = new FilterMyCards();
        adapter.setFilter(filterMyCards.filter(((MainActivity) getActivity()).baseId, ((MainActivity) getActivity()).nation,
                ((MainActivity) getActivity()).leagueId, ((MainActivity) getActivity()).club, ((MainActivity) getActivity()).cardId));


        if (((MainActivity) getActivity()).baseId != 0) {
            // Picasso loads the player's face image into the name icon asynchronously.
            Picasso.get().load(((MainActivity) getActivity()).faceLink).into(filter_name);
            filter_name_line.setBackgroundColor(Color.parseColor(pinkColor));
        } else {
            filter_name.setImageResource(R.drawable.search_black);
            filter_name_line.setBackgroundColor(Color.parseColor(darkColor));
        }


        if (((MainActivity) getActivity()).nation_link != null) {
            Picasso.get().load(((MainActivity) getActivity()).nation_link).into(filter_nation);
            filter_nation_line.setBackgroundColor(Color.parseColor(pinkColor));
        } else {
            filter_nation.setImageResource(R.drawable.flag);
            filter_nation_line.setBackgroundColor(Color.parseColor(darkColor));
        }

        if (((MainActivity) getActivity()).leagueId != 0) {
            Context c = filter_league.getContext();
            // League icons are looked up by resource name: leagueId 13 resolves the drawable
            // "league13" in this package.
            int resId = c.getResources().getIdentifier("league" + ((MainActivity) getActivity()).leagueId, "drawable", c.getPackageName());
            filter_league.setImageResource(resId);
            filter_league_line.setBackgroundColor(Color.parseColor(pinkColor));
        } else {
            filter_league.setImageResource(R.drawable.league);
            filter_league_line.setBackgroundColor(Color.parseColor(darkColor));
        }


        if (((MainActivity) getActivity()).club_link != null) {
            Picasso.get().load(((MainActivity) getActivity()).club_link).into(filter_club);
            filter_club_line.setBackgroundColor(Color.parseColor(pinkColor));
        } else {
            filter_club.setImageResource(R.drawable.badge);
            filter_club_line.setBackgroundColor(Color.parseColor(darkColor));
        }


        if (((MainActivity) getActivity()).cardId != -1) {

            // ColorHelper maps the card type id to its small card drawable.
            int card = new ColorHelper().getSmallCardById(((MainActivity) getActivity()).cardId);
            filter_cardType.setImageResource(card);
            filter_cardType_line.setBackgroundColor(Color.parseColor(pinkColor));
        } else {
            filter_cardType.setImageResource(R.drawable.cardblack);
            filter_cardType_line.setBackgroundColor(Color.parseColor(darkColor));
        }

    }


    /**
     * Creates an empty CardsAdapter, attaches it with the rv_anim layout animation, and schedules
     * that animation so the grid items animate in on the next layout pass.
     */
    private void runAnimation(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.rv_anim);
        adapter = new CardsAdapter();

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }
}
