/*
 * Runs a two-page, turn-based local draft between two named players. A pager that cannot be swiped
 * holds the activity's localDraft fragment on page 0 and localDraftGegner on page 1. Each
 * swipeViewPager call counts one turn in roundcount and shows a page. The page-change listener
 * reads roundcount to run each turn's steps on those fragments (formation dialog, captains,
 * chemistry refresh), to show whose turn it is and the round, and to show the activity's save
 * button at turn 49. The inflated view is kept in a field, so a return to this fragment resumes
 * the same draft.
 */
package garrozo.tapsoft.com.packopenerforfut18.LocalDraft1v1;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.NonSwipeableViewpager;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class LocalDraftHolder extends Fragment{

    /**
     * Kept across view destruction; onCreateView hands back this same view instead of inflating
     * again.
     */
    View view;
    /**
     * Turns taken so far; name_tv shows the opponent's name on even values and the first player's
     * name on odd values.
     */
    int roundcount = 0;
    NonSwipeableViewpager nonsw_viewPager;
    /**
     * True only on the pass that inflated view; onViewCreated uses it so one-time setup runs once
     * per view.
     */
    boolean isNewInflated = false;
    AutoResizeTextView name_tv, round_tv;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // nicht gespeichert -> neu bauen
            view = inflater.inflate(R.layout.localdraft_holder_layout, container, false);
            isNewInflated = true;
        }else{
            isNewInflated = false;
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // #############################      ONCREATE
        final Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),"cond.otf");
        name_tv = view.findViewById(R.id.timer_tv);
        round_tv = view.findViewById(R.id.players_reached);

        name_tv.setTypeface(typeface, Typeface.BOLD);
        round_tv.setTypeface(typeface, Typeface.BOLD);

        // Texts are reset only for a fresh view; a reused view keeps the round and name it last
        // showed.
        if (isNewInflated){
            round_tv.setText("ROUND 0/23");
            name_tv.setText(((MainActivity)getActivity()).myName);
        }

        // #############################      VIEWPAGER
        nonsw_viewPager = view.findViewById(R.id.nonswipeableviewpager);
        // A reused view keeps its adapter, page and listener, so the turn goes on where it was.
        if (isNewInflated) nonsw_viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {

                // Stays null for any position other than 0 or 1, and the getCount of 2 keeps the
                // pager from asking for one.
                Fragment fragmentToReturn = null;

                switch (position) {
                    case 0:
                        fragmentToReturn = ((MainActivity)getActivity()).localDraft;
                        break;

                    case 1:
                        fragmentToReturn = ((MainActivity)getActivity()).localDraftGegner;
                        break;
                }
                return fragmentToReturn;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        if (isNewInflated) nonsw_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

                // in beiden LocalDraft-Klassen bei click alles updaten
                if (position == 0 && roundcount > 2){
                    ((MainActivity)getActivity()).localDraft.setCardChemLinksAllChemAndRating();
                }else if (roundcount > 2){
                    ((MainActivity)getActivity()).localDraftGegner.setCardChemLinksAllChemAndRating();
                }
                // On turn 2 the opponent's fragment shows its formation dialog; turns 3 and 4 then
                // load the captain of the first player and of the opponent, in that order.
                if (roundcount == 2){
                    ((MainActivity)getActivity()).localDraftGegner.showFormationDialog();
                }
                if (roundcount == 3){
                    // Captains setzen
                    ((MainActivity)getActivity()).localDraft.loadCaptain();
                }else if (roundcount == 4){
                    ((MainActivity)getActivity()).localDraftGegner.loadCaptain();
                }
                // On turn 49 the save button appears.
                if (roundcount == 49){
                    // have squad-> load Summary
                    showSaveButton();
                }
                // The round is the first player's picked count plus one, capped at 23, and it only
                // changes when page 0 is shown; e.g. 10 players give ROUND 11/23 and 23 players
                // give ROUND 23/23.
                if (position == 0 && roundcount > 2){
                    int roundToSet = ((MainActivity)getActivity()).localDraft.getPlayersAmount() +1;
                    if (roundToSet > 23){
                        roundToSet = 23;
                    }
                    round_tv.setText("ROUND " + roundToSet + "/23");
                }

                // Even turns show the opponent's name and odd turns the first player's, e.g. turn
                // 1 shows myName.
                name_tv.setText(roundcount%2 == 0 ? ((MainActivity)getActivity()).opponentsName : ((MainActivity)getActivity()).myName);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // A new view starts turn 1 on page 0; a reused view only needs the save button restored
        // once turn 49 is reached.
        if (isNewInflated){
            swipeViewPager(0);
        }else if (roundcount >= 49){
            // changeFragment replaced the save button's listener and the menu hid it.
            showSaveButton();
        }
    }

    /**
     * On turn 49 a tap moves to the opponent page and builds the first summary; on turn 50 the
     * next tap builds the second summary and opens the summary screen.
     */
    void showSaveButton() {
        ((MainActivity)getActivity()).save_iv.setVisibility(View.VISIBLE);
        ((MainActivity)getActivity()).save_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (roundcount == 49){
                    swipeViewPager(1);
                    ((MainActivity)getActivity()).localDraft.createSummary1();
                }else{
                    ((MainActivity)getActivity()).localDraftGegner.createSummary2();

                    // jeder der beiden hat Squad
                    ((MainActivity)getActivity()).changeFragment("localDraftSummary");
                }
            }
        });
    }

    /**
     * Counts the turn before moving the page, so onPageSelected, if it fires, already sees the new
     * roundcount.
     */
    void swipeViewPager(int item) {
        roundcount++;
        nonsw_viewPager.setCurrentItem(item);
    }
}
