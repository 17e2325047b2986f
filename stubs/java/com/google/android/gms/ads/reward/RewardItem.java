// Stand-in for AdMob's RewardItem (com.google.android.gms.ads.reward.RewardItem, play-services-ads, not served).
// No rewarded ad is ever filled, so none is ever given.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
