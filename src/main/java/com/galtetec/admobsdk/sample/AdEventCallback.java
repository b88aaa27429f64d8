package com.galtetec.admobsdk.sample;

/**
 * 广告事件回调类
 * <p>
 * 用于接收广告加载和交互过程中的事件回调。
 */
public abstract class AdEventCallback {

    /**
     * 广告加载成功回调
     */
    public void onAdLoaded() {
        // 子类可重写此方法实现自定义逻辑
    }

    /**
     * 广告加载失败回调
     *
     * @param errorCode 错误代码
     */
    public void onAdFailed(AdErrorCode errorCode) {
        // 子类可重写此方法实现自定义逻辑
    }

    /**
     * 广告点击回调
     */
    public void onAdClicked() {
        // 子类可重写此方法实现自定义逻辑
    }
}
