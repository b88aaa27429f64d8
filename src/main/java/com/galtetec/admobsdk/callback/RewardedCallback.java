/*
 * Rewarded ad events; a full show sends opened, rewarded, then closed.
 */
package com.galtetec.admobsdk.callback;

/**
 * Rewarded 广告回调
 */
public interface RewardedCallback {
    void onAdOpened();

    void onRewarded();

    void onAdClosed();

    void onAdFailed(String message);
}
