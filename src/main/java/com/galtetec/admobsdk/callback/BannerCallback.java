/*
 * Banner ad events: opened, closed, or failed with a message.
 */
package com.galtetec.admobsdk.callback;

/**
 * Banner 广告回调
 */
public interface BannerCallback {
    void onAdOpened();

    void onAdClosed();

    void onAdFailed(String message);
}
