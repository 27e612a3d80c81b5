// Stand-in for the mobile ads SDK (com.google.android.gms.ads), which no registry here serves:
// the reward handed to onRewarded; the app reads nothing from it.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
