// Stand-in for the mobile ads SDK (com.google.android.gms.ads), which no registry here serves:
// a rewarded video that loads on the next turn of the main thread, as a network load would, and,
// when shown, plays no video but runs the listener's callbacks in the order of a video watched
// to the end, so the reward is granted.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        // Cleared first: the listener may load the next ad from onRewardedVideoAdClosed.
        loaded = false;
        if (listener == null) {
            return;
        }
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewarded(new RewardItem() {
        });
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoAdClosed();
    }

    /** Drops the listener; a load still under way then reports to no one. */
    public void destroy(Context context) {
        listener = null;
        loaded = false;
    }
}
