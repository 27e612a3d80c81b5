/*
 * Hosts a two-page pager under a SmartTabLayout: page 0 shows MainActivity's onlineDraft fragment
 * under the title "MY DRAFT", and page 1 shows its onlineGegnerDraft fragment under the title
 * opponentsName. The page fragments are held by MainActivity rather than created here, so
 * OnlineDraftMenu must have assigned them before this view is built. When a page is selected, that
 * draft's chemistry links and rating are recomputed and the tab titles are restyled so only the
 * selected one is white.
 */
package garrozo.tapsoft.com.packopenerforfut18.Online;

import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class OnlineDraftHolder extends Fragment {

    Typeface typefaceCond;
    SmartTabLayout tabLayout;
    View view;
    ViewPager viewPager;
    /**
     * Public, and assigned only in onViewCreated, so these are null until this fragment's view
     * exists.
     */
    public TextView timer_tv;
    public TextView playersreached_tv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.onlinedraft_holder, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setToolbar("onlineDraftHolder");
        // Loaded once per view creation and reused for the header texts and for every tab title.
        typefaceCond = Typeface.createFromAsset(getActivity().getAssets(), "cond.otf");
        viewPager = (ViewPager) view.findViewById(R.id.viewpageronlinedraft);
        timer_tv = (TextView) view.findViewById(R.id.timer_tv);
        playersreached_tv = (TextView) view.findViewById(R.id.players_reached);
        timer_tv.setTypeface(typefaceCond, Typeface.BOLD);
        playersreached_tv.setTypeface(typefaceCond, Typeface.BOLD);


        // The child fragment manager is used because the pages are nested inside this fragment;
        // they are the instances MainActivity currently holds, which OnlineDraftMenu replaces each
        // time its own view is created.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {

                switch (position) {

                    case 0:
                        return ((MainActivity) getActivity()).onlineDraft;
                    case 1:
                        return ((MainActivity) getActivity()).onlineGegnerDraft;


                }

                // Not reached while getCount returns 2.
                return null;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                switch (position) {
                    case 0:
                        return "MY DRAFT";
                    case 1:
                        return ((MainActivity) getActivity()).opponentsName;



                }

                return super.getPageTitle(position);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        tabLayout = (SmartTabLayout) view.findViewById(R.id.onlinedraft_tablayout);
        tabLayout.setViewPager(viewPager);

        // The tab strip is taken to be the tab layout's first child, and tab 0 is highlighted
        // because the pager opens on the first page.
        changeTabsTypeface((LinearLayout) tabLayout.getChildAt(0), 0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                if (position == 0) {
                    ((MainActivity) getActivity()).onlineDraft.setCardChemLinksAllChemAndRating();
                } else {
                    // The opponent's draft is only refreshed once its lineView is set, so
                    // selecting that tab before its view is ready skips the refresh instead of
                    // touching a null view.
                    if (((MainActivity) getActivity()).onlineGegnerDraft.lineView != null) {
                        ((MainActivity) getActivity()).onlineGegnerDraft.setCardChemLinksAllChemAndRating();
                    }
                }
                changeTabsTypeface((LinearLayout) tabLayout.getChildAt(0), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Expects every child of ll to be a TextView; with two tabs and position 1, tab 0 turns gray
     * (#FF999999) and tab 1 turns white, both in the bold condensed face.
     */
    void changeTabsTypeface(LinearLayout ll, int position) {
        for (int j = 0; j < ll.getChildCount(); j++) {
            TextView temp = (TextView) ll.getChildAt(j);
            temp.setTypeface(typefaceCond, Typeface.BOLD);

            if (j == position) {
                temp.setTextColor(Color.parseColor("#ffffff"));
                continue;
            }
            temp.setTextColor(Color.parseColor("#FF999999"));
        }
    }

}
