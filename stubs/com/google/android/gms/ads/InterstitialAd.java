// Stand-in for AdMob's interstitial ad; only what this project calls. Events reach the listener
// that is set when they are reported, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                LoadAdError error = MobileAds.load(adUnitId);
                if (error == null) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }

    /** Reports opened, then closed. */
    public void show() {
        // Reports even when no ad has loaded, whereas AdMob shows nothing until isLoaded is true.
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdOpened();
                adListener.onAdClosed();
            }
        });
    }

    public String getMediationAdapterClassName() {
        return MobileAds.ADAPTER;
    }
}
