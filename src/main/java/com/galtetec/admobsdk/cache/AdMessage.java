/*
 * Carries one request's arguments from a public AdCacheManager method to its main-thread handler.
 * Each request sets the unit id plus only the fields its kind of request uses, leaving the others
 * null or zero.
 */
package com.galtetec.admobsdk.cache;

import com.galtetec.admobsdk.callback.BannerCallback;
import com.galtetec.admobsdk.callback.InterstitialCallback;
import com.galtetec.admobsdk.callback.RewardedCallback;

/**
 *  给异步调用广告的内部提供的对象
 */
public class AdMessage {
    public String adUnitId;
    public RewardedCallback rewardedCallback;
    public InterstitialCallback interstitialCallback;
    public BannerCallback bannerCallback;
    /**
     * Top margin for the banner container in pixels; only show-banner requests set it, and it
     * matters only when the container is first created.
     */
    public float bannerHeight;

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public RewardedCallback getRewardedCallback() {
        return rewardedCallback;
    }


    public void setRewardedCallback(RewardedCallback rewardedCallback) {
        this.rewardedCallback = rewardedCallback;
    }

    public InterstitialCallback getInterstitialCallback() {
        return interstitialCallback;
    }

    public void setInterstitialCallback(InterstitialCallback interstitialCallback) {
        this.interstitialCallback = interstitialCallback;
    }

    public BannerCallback getBannerCallback() {
        return bannerCallback;
    }

    public void setBannerCallback(BannerCallback bannerCallback) {
        this.bannerCallback = bannerCallback;
    }

    public float getBannerHeight() {
        return bannerHeight;
    }

    public void setBannerHeight(float bannerHeight) {
        this.bannerHeight = bannerHeight;
    }
}
