package com.galtetec.admobsdk.cache;

import com.galtetec.admobsdk.callback.BannerCallback;
import com.galtetec.admobsdk.callback.InterstitialCallback;
import com.galtetec.admobsdk.callback.RewardedCallback;

/**
 * Public entry point. Preload, show and hide calls are only queued to the main thread and return
 * at once, so outcomes arrive only through the callbacks. The has*Cache checks run directly on the
 * caller's thread and see only ads already loaded.
 */
public class AdApi {

    /**
     * 预加载激励
     *
     * @param adUnitId 广告位id
     */
    public static void preloadRewarded(String adUnitId){
        AdCacheManager.preloadRewarded(adUnitId);
    }

    /**
     * 展示激励
     *
     * @param adUnitId 广告位
     * @param callback 回调
     */
    public static void showRewarded(String adUnitId,RewardedCallback callback){
        AdCacheManager.showRewarded(adUnitId,callback);
    }

    /**
     * 判断是否有缓存的激励
     *
     * @param adUnitId 广告位
     * @return true有缓存
     */
    public static boolean hasRewardedCache(String adUnitId){
        return  AdCacheManager.hasRewardedCache(adUnitId);
    }

    /**
     * 预加载插页
     *
     * @param adUnitId 广告位id
     */
    public static void preloadInterstitial(String adUnitId){
        AdCacheManager.preloadInterstitial(adUnitId);
    }

    /**
     * 展示插页
     *
     * @param adUnitId 广告位
     * @param callback 回调
     */
    public static void showInterstitial(String adUnitId, InterstitialCallback callback){
        AdCacheManager.showInterstitial(adUnitId,callback);
    }

    /**
     * 显示Banner
     *
     * @param adUnitId  广告位id
     * @param logoHeight banner容器的顶部边距
     * @param callback 回调
     */
    public static void showBanner(String adUnitId, float logoHeight, BannerCallback callback){
        AdCacheManager.showBanner(adUnitId,logoHeight,callback);
    }

    /**
     * 隐藏Banner
     */
    public static void hideBanner(){
        AdCacheManager.hideBanner();
    }

    /**
     * 判断是否有插页缓存
     *
     * @param adUnitId 广告位
     * @return true有广告
     */
    public static boolean hasInterstitialCache(String adUnitId){
        return AdCacheManager.hasInterstitialCache(adUnitId);
    }
}
