/*
 * Interstitial ad events; a full show sends opened then closed, otherwise failed.
 */
package com.galtetec.admobsdk.callback;

/**
 * Interstitial 广告回调
 */
public interface InterstitialCallback {
    void onAdOpened();

    void onAdClosed();

    void onAdFailed(String message);
}
