/*
 * Implements AdMob's CustomEventBanner by loading a fresh SampleAdView for each banner request.
 * requestBannerAd gives the view the server parameter as its ad unit, the requested size, and an
 * AdListenerAdapter that reports back to AdMob's listener. It then loads the view with options
 * built from the mediation request. onDestroy releases only the most recent view.
 */
package com.galtetec.event;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.galtetec.admobsdk.sample.AdDimensions;
import com.galtetec.admobsdk.sample.AdListenerAdapter;
import com.galtetec.admobsdk.sample.AdRequestOptions;
import com.galtetec.admobsdk.sample.SampleAdView;

/**
 * Custom event banner backed by SampleAdView.
 */
public class SampleCustomEventBanner implements CustomEventBanner {
    /**
     * Replaced on every request, so onDestroy destroys only the latest view.
     */
    private SampleAdView adView;

    @Override
    public void requestBannerAd(Context context,
                                final CustomEventBannerListener listener,
                                String serverParameter,
                                AdSize size,
                                MediationAdRequest mediationAdRequest,
                                Bundle customEventExtra) {

        // 创建新广告并传入ID和SIZE，并监听
        adView = new SampleAdView(context);
        adView.setAdUnit(serverParameter);
        adView.setSize(new AdDimensions(size.getWidth(), size.getHeight()));
        adView.setAdListener(new AdListenerAdapter(listener, adView));

        // 开始请求广告
        adView.loadAd(buildAdRequest(mediationAdRequest));
    }

    @Override
    public void onDestroy() {
        // Null until the first request, in which case there is nothing to release.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Passes the mediation request's testing flag and keyword set to a new AdRequestOptions.
     */
    private AdRequestOptions buildAdRequest(MediationAdRequest request) {
        AdRequestOptions options = new AdRequestOptions();
        options.setTesting(request.isTesting());
        options.setKeywords(request.getKeywords());
        return options;
    }

}
