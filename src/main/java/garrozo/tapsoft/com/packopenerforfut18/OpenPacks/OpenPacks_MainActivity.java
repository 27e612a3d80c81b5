/*
 * A fragment that shows the pack-opening pages in a ViewPager under a SmartTabLayout strip, where
 * the selected tab's text is white. It also runs a rewarded video ad behind the earn20k_iv button
 * owned by MainActivity. onViewCreated sets up the pager, the tabs and the ad listener and
 * requests the first ad, and the ad callbacks then show, hide or fade that button. The
 * earn20k_clicked flag on MainActivity is shared state: once a reward is granted, it blocks
 * further showings of the ad and keeps the button hidden, even for new instances of this fragment
 * while that activity lives.
 */
package garrozo.tapsoft.com.packopenerforfut18.OpenPacks;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class OpenPacks_MainActivity extends Fragment implements RewardedVideoAdListener{

    Typeface typefaceCond;
    SmartTabLayout tabLayout;
    View view;
    private ViewPager viewPager;

    private RewardedVideoAd mAd;

    /**
     * Inflates the view once per fragment instance and returns it again on later calls.
     * onViewCreated then runs again on the same view and rebuilds the adapter, tab listener and
     * ad.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.activity_openpacks, container, false);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setToolbar("openPacks");
        typefaceCond = Typeface.createFromAsset(getActivity().getAssets(), "cond.otf");


        viewPager = view.findViewById(R.id.viewPager);
        // Uses the child fragment manager so the page fragments belong to this fragment rather
        // than to the activity.
        viewPagerAdapter = new ViewPagerAdapter_OpenPacksMainActivity(getChildFragmentManager(), getActivity());
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout = view.findViewById(R.id.tablayout);
        tabLayout.setViewPager(viewPager);
        // Child 0 of the SmartTabLayout is the strip holding the tab views. Position 0 styles the
        // first tab as selected, because a freshly set adapter starts the pager there.
        changeTabsTypeface((LinearLayout) tabLayout.getChildAt(0), 0);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeTabsTypeface((LinearLayout) tabLayout.getChildAt(0), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is set before loadAd so the load result reaches onRewardedVideoAdLoaded.
        mAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        mAd.setRewardedVideoAdListener(this);

        loadAd();

        ((MainActivity) getActivity()).earn20k_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the ad has loaded, or after the reward was earned, does nothing.
                // The button is made visible and clickable only once an ad has loaded.
                if (mAd.isLoaded() && !((MainActivity) getActivity()).earn20k_clicked) {
                    mAd.show();
                }
            }
        });
    }

    ViewPagerAdapter_OpenPacksMainActivity viewPagerAdapter;

    /**
     * Casts each strip child to TextView, so every tab must be a TextView. All tabs get the bold
     * condensed face, the tab at position gets white text, and the rest get grey.
     */
    void changeTabsTypeface(LinearLayout tabStrip, int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tabTextView = (TextView) tabStrip.getChildAt(i);
            tabTextView.setTypeface(typefaceCond, Typeface.BOLD);
            if (i == position) {
                tabTextView.setTextColor(Color.parseColor("#ffffff"));
            } else {
                tabTextView.setTextColor(Color.parseColor("#FF999999"));

            }
        }
    }

    /**
     * Sets the flag that onRewardedVideoAdLoaded and onRewardedVideoAdClosed check, so neither
     * brings the button back. The fade leaves the view present but fully transparent, so clicks
     * are turned off as well. The reward credited through rewardCoins is 25000 coins.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        ((MainActivity) getActivity()).earn20k_clicked = true;
        ((MainActivity) getActivity()).earn20k_iv.animate().alpha(0).setDuration(300);
        ((MainActivity) getActivity()).earn20k_iv.setClickable(false);
        ((MainActivity) getActivity()).rewardCoins(25000);
    }

    /**
     * The ad keeps this fragment as its listener until then, so no callback reaches it once it is
     * detached from the activity. mAd is null if the view was never created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAd != null) {
            mAd.destroy(getActivity());
        }
    }

    /**
     * Reveals the button only through alpha and clickability. Its visibility is set by
     * onRewardedVideoStarted and onRewardedVideoAdClosed.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

        // getActivity() is cast without a null check; onDestroy ends the ad's callbacks before
        // the fragment is detached.
        if (!((MainActivity) getActivity()).earn20k_clicked) {
            ((MainActivity) getActivity()).earn20k_iv.animate().alpha(1).setDuration(300);
            ((MainActivity) getActivity()).earn20k_iv.setClickable(true);
        }
    }

    /**
     * Hides the button outright while the video plays; onRewardedVideoAdClosed decides whether it
     * comes back.
     */
    @Override
    public void onRewardedVideoStarted() {
        ((MainActivity) getActivity()).earn20k_iv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A rewarded ad can be shown only once, so the next one is requested as soon as this one
        // closes. A video closed before its reward brings the hidden button back.
        if (!((MainActivity) getActivity()).earn20k_clicked) {
            ((MainActivity) getActivity()).earn20k_iv.setVisibility(View.VISIBLE);
        }
        loadAd();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * A failed load starts no new request; the next one comes only from onRewardedVideoAdClosed or
     * the next onViewCreated.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * The result arrives at onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad, through the
     * listener set in onViewCreated.
     */
    private void loadAd() {
        mAd.loadAd("YOUR_AD_UNIT_ID",
                new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
    }
}
