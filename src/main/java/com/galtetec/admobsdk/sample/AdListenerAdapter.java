/*
 * Forwards events from a SampleAdView to the AdMob CustomEventBannerListener it was built with. A
 * successful load passes the held view back so AdMob can show it. Each of the four AdErrorCode
 * values is translated to an AdRequest error constant. One click fans out into clicked, opened and
 * left-application notifications, in that order.
 */
package com.galtetec.admobsdk.sample;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

/**
 * 广告监听适配器
 * <p>
 * 将自定义广告事件映射到 AdMob 的 CustomEventBannerListener，
 * 以便 AdMob 框架接收来自自定义广告网络的加载、点击等事件。
 */
public class AdListenerAdapter extends AdEventCallback {
    private CustomEventBannerListener listener;
    private SampleAdView adView;

    public AdListenerAdapter(CustomEventBannerListener listener, SampleAdView adView) {
        this.listener = listener;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        // The view given at construction is handed back, so it must be the same view whose load
        // triggered this callback.
        listener.onAdLoaded(adView);
    }


    @Override
    public void onAdFailed(AdErrorCode errorCode) {
        // 将自有预定义的错误码，映射到 Admob 的错误码
        switch (errorCode) {
            case UNKNOWN:
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
                break;
            case BAD_REQUEST:
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                break;
            case NETWORK_ERROR:
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                break;
            case NO_INVENTORY:
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                break;
        }
    }

    @Override
    public void onAdClicked() {
        // 点击时依次通知点击、打开和离开应用
        listener.onAdClicked();
        listener.onAdOpened();
        listener.onAdLeftApplication();
    }
}
