// Stand-in for AdMob's RewardedVideoAd (com.google.android.gms.ads.reward.RewardedVideoAd, play-services-ads, not
// served). No ad is ever filled: a load reports "no fill" to the listener on the main thread; show() shows nothing.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    public final Context context;
    public String adUnitId;
    public RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest adRequest) {
        this.adUnitId = adUnitId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** There is never a loaded ad, so nothing is shown. */
    public void show() {
    }
}
