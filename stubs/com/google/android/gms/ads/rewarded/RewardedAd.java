// Stand-in for AdMob's rewarded ad; only what this project calls. Its events come on the main looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class RewardedAd {
    private final String adUnitId;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                LoadAdError error = MobileAds.load(adUnitId);
                if (error == null) {
                    callback.onRewardedAdLoaded();
                } else {
                    callback.onRewardedAdFailedToLoad(error);
                }
            }
        });
    }

    /** Reports opened, the reward, then closed. */
    public void show(Activity activity, final RewardedAdCallback callback) {
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                callback.onRewardedAdOpened();
                // The reward is always granted here, before close; AdMob grants it only once the
                // user has earned it.
                callback.onUserEarnedReward(new RewardItem());
                callback.onRewardedAdClosed();
            }
        });
    }

    public String getMediationAdapterClassName() {
        return MobileAds.ADAPTER;
    }
}
