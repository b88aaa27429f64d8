// Stand-in for AdMob's banner view: once loaded it shows a plain text banner, and a click on it
// reports clicked, opened, then closed; once destroyed it loads nothing. Only what this project calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * A missing ad unit id arrives as a failed load here, where AdMob throws
     * IllegalStateException; the listener is called unchecked, so it must be set.
     */
    public void loadAd(AdRequest request) {
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                LoadAdError error = MobileAds.load(adUnitId);
                if (error != null) {
                    adListener.onAdFailedToLoad(error);
                    return;
                }
                setMinHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
                setGravity(Gravity.CENTER);
                setBackgroundColor(Color.rgb(33, 150, 243));
                setTextColor(Color.WHITE);
                setText("AdMob banner");
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adListener.onAdClicked();
                        adListener.onAdOpened();
                        adListener.onAdClosed();
                    }
                });
                adListener.onAdLoaded();
            }
        });
    }

    /** Ends the view's ad: a load still pending is dropped. */
    public void destroy() {
        destroyed = true;
    }
}
