/*
 * Queues all ad work onto the activity's main looper and keeps per-unit caches of loaded rewarded
 * and interstitial ads, plus one banner container. Each public method packs its arguments into a
 * Message and sends it to messageHandler: preloads send the raw unit id, and show requests send an
 * AdMessage. The handler dispatches by code to the fill, show or banner routines. Fill routines
 * top each unit's list up to AdSdkManager's cache count. Show routines display the front ad,
 * remove it, and on close queue a refill for that unit. Interstitial events reach whichever
 * callback the latest show request stored in the shared pending fields.
 */
package com.galtetec.admobsdk.cache;

import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.galtetec.admobsdk.callback.BannerCallback;
import com.galtetec.admobsdk.callback.InterstitialCallback;
import com.galtetec.admobsdk.callback.RewardedCallback;
import com.galtetec.admobsdk.init.AdSdkManager;
import com.galtetec.interactivesdk.config.GameConfig;
import com.galtetec.interactivesdk.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 缓存管理
 */
public class AdCacheManager {

    /**
     * Created by the first doShowBanner call and attached to the activity's content view; until
     * then it is null, which hideBannerView checks before touching it.
     */
    public  static  RelativeLayout bannerContainer;
    /**
     * Each unit id maps to its own list, which gains an entry on each successful load and loses
     * its front entry on each show.
     */
    private static  Map<String, List<RewardedAd>> rewardedCache;
    /**
     * Same per-unit list layout as rewardedCache, holding loaded interstitials in load order.
     */
    private static  Map<String, List<InterstitialAd>> interstitialCache;
    /**
     * Set by every doShowInterstitial call and read by every cached interstitial's listener, so
     * open and close events from any interstitial go to the most recent show request's callback
     * and unit.
     */
    private  static String pendingInterstitialId;
    private  static InterstitialCallback pendingInterstitialCallback;


    /**
     * 在主线程里刷新UI
     */
    private static Handler messageHandler = new Handler(GameConfig.getActivity().getMainLooper()){
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // These codes must match the ones the public senders set: 18 and 20 carry a unit id
            // string; 17, 19 and 21 carry an AdMessage; 22 carries nothing.
            switch (message.what){
                case 18: //预加载激励
                    // String concatenation turns the object into text, so a null obj becomes the
                    // text "null" here instead of throwing.
                    onPreloadRewarded("" + message.obj);
                    break;
                case 20: //预加载插页
                    onPreloadInterstitial(""+message.obj);
                    break;
                case 17: //展示激励
                    AdMessage adMessage = (AdMessage) message.obj ;
                    doShowRewarded(adMessage.getAdUnitId(),adMessage.getRewardedCallback());
                    break;
                case 19: //展示插页
                    AdMessage iMessage = (AdMessage) message.obj ;
                    doShowInterstitial(iMessage.getAdUnitId(),iMessage.getInterstitialCallback());
                    break;
                case 21: //显示Banner
                    AdMessage bMessage = (AdMessage) message.obj ;
                    doShowBanner(bMessage.getAdUnitId(),bMessage.getBannerHeight(),bMessage.getBannerCallback());
                    break;
                case 22: //隐藏Banner
                    onHideBanner();
                    break;
                default:
                    break;
            }
        }
    };

    static  void onHideBanner(){
        hideBannerView();
    }

    static  void onPreloadRewarded(String adUnitId){
        fillRewardedCache(adUnitId);
    }

    static  void onPreloadInterstitial(String adUnitId){
        fillInterstitialCache(adUnitId);
    }

    /**
     *  预加载激励
     * @param adUnitId 广告位id
     */
    public static void preloadRewarded(String adUnitId){
        // Only the unit id travels; the actual loading then runs on the main looper whatever
        // thread called this.
        Message message = new Message();
        message.what = 18;
        message.obj = adUnitId;
        messageHandler.sendMessage(message);
    }

    /**
     * Creates the map and this unit's list on first use, then starts just enough loads to bring
     * the loaded count up to the cache count. For example, a cache count of 2 with 1 ad cached
     * starts 1 load. With 2 or more cached, the loop body never runs.
     */
    private static void fillRewardedCache(final String adUnitId){
        Utils.log("进入缓存方法");
        if(rewardedCache == null){
            rewardedCache = new HashMap<>();
        }
        if(rewardedCache.get(adUnitId) == null){
            rewardedCache.put(adUnitId, new ArrayList<RewardedAd>());
        }
        // The load callbacks capture this list and append to it later, as each load finishes.
        final List<RewardedAd> rewardedList = rewardedCache.get(adUnitId);
        int current = rewardedList.size();
        int count = AdSdkManager.getInstance().getCacheCount() - current;
        Utils.log("缓存开始");

        for(int i=0;i<count;i++){
            final RewardedAd rewardedAd = new RewardedAd(GameConfig.getActivity(),adUnitId);
            RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdLoaded() {
                    // Ad successfully loaded.
                    rewardedList.add(rewardedAd);
                    Utils.log("激励成功"+rewardedCache.get(adUnitId).size());
                }
                @Override
                public void onRewardedAdFailedToLoad(LoadAdError adError) {
                    // Ad failed to load.
                    Utils.log("激励失败"+adError.getMessage()+"::::::"+adError.getCode());
                }
            };
            AdRequest adRequest = new AdRequest.Builder().build();
            // Each RewardedAd object gets its own request; a failed load is only logged and leaves
            // the list unchanged.
            rewardedAd.loadAd(adRequest, adLoadCallback);
        }
    }

    /**
     * 展示激励
     * @param adUnitId 广告位
     * @param callback 回调
     */
    public  static  void showRewarded(String adUnitId, RewardedCallback callback){
        Message message = new Message();
        AdMessage adMessage = new AdMessage();
        adMessage.setAdUnitId(adUnitId);
        adMessage.setRewardedCallback(callback);
        message.obj = adMessage;
        message.what = 17;
        messageHandler.sendMessage(message);
    }

    /**
     * Reports failure through the callback at once when the map, the unit's list or any entry is
     * missing, without trying to load.
     */
    private  static void doShowRewarded(final String adUnitId, final RewardedCallback callback){
        Utils.log("触发激励");
        if(rewardedCache == null || rewardedCache.get(adUnitId) == null || rewardedCache.get(adUnitId).size() == 0){
            Utils.log("未找到激励 或者激励失败");
            callback.onAdFailed("未找到缓存广告");
            return;
        }
        // Index 0 is the earliest ad that finished loading, since loads are appended.
        RewardedAd rewardedAd = rewardedCache.get(adUnitId).get(0);
        rewardedAd.show(GameConfig.getActivity(), new RewardedAdCallback() {
            @Override
            public void onRewardedAdClosed() {
                // Queues a refill for this unit before telling the caller the ad closed, so the
                // refill message is already waiting on the handler.
                preloadRewarded(adUnitId);
                callback.onAdClosed();
            }

            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                callback.onRewarded();
            }

            @Override
            public void onRewardedAdOpened() {
                callback.onAdOpened();
            }
        });

        Utils.log(rewardedAd.getMediationAdapterClassName());
        // Drops the shown ad from the front so the next show takes the next cached one.
        rewardedCache.get(adUnitId).remove(0);
        Utils.log(rewardedCache.get(adUnitId).size()+"缓存长度");
    }

    /**
     * 判断是否有缓存的激励
     * @param adUnitId 广告位
     * @return true有缓存
     */
    public  static  boolean hasRewardedCache(String adUnitId){
        // Reads the cache directly rather than through the handler, so only loads that have
        // already finished count.
        if(rewardedCache == null || rewardedCache.get(adUnitId) == null || rewardedCache.get(adUnitId).size() == 0){
            return  false;
        }
        return  true;
    }

    /**
     * 预加载插页
     * @param adUnitId 广告位id
     */
    public static void preloadInterstitial(String adUnitId){
        Message message = new Message();
        message.what = 20;
        message.obj = adUnitId;
        messageHandler.sendMessage(message);
    }

    /**
     * Follows the same top-up rule as fillRewardedCache: the count already loaded is subtracted
     * from the cache count, and each ad is appended from its onAdLoaded.
     */
    private static void fillInterstitialCache(final String adUnitId){
        if(interstitialCache == null){
            interstitialCache = new HashMap<>();
        }
        if(interstitialCache.get(adUnitId) == null){
            interstitialCache.put(adUnitId, new ArrayList<InterstitialAd>());
        }
        final List<InterstitialAd> interstitialList = interstitialCache.get(adUnitId);
        int current = interstitialList.size();
        int count = AdSdkManager.getInstance().getCacheCount() - current;
        for(int i=0;i<count;i++){
            final InterstitialAd interstitialAd = new InterstitialAd(GameConfig.getActivity());
            interstitialAd.setAdUnitId(adUnitId);
            interstitialAd.loadAd(new AdRequest.Builder().build());
            // Besides filling the cache, this listener routes the ad's open and close events to
            // the caller of doShowInterstitial.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    interstitialList.add(interstitialAd);
                    Utils.log("插页缓存成功"+interstitialCache.get(adUnitId).size());
                }

                // The int and LoadAdError failure overloads both only log; neither retries nor
                // changes the list.
                @Override
                public void onAdFailedToLoad(int i) {
                    Utils.log("插页错误" + i);
                }

                // Open and close read the pending fields, so doShowInterstitial has to store them
                // before calling show. Close also queues a refill for the stored unit id.
                @Override
                public void onAdOpened() {
                    pendingInterstitialCallback.onAdOpened();
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {
                    preloadInterstitial(pendingInterstitialId);
                    pendingInterstitialCallback.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Utils.log("插页错误" + (loadAdError.getCause() != null
                            ? loadAdError.getCause().getMessage() : loadAdError.getMessage()));
                }

                @Override
                public void onAdClicked() {

                }
            });
        }
    }

    /**
     * 展示插页
     * @param adUnitId 广告位
     * @param callback 回调
     */
    public static void showInterstitial(String adUnitId,InterstitialCallback callback){
        Message message = new Message();
        AdMessage adMessage = new AdMessage();
        adMessage.setAdUnitId(adUnitId);
        adMessage.setInterstitialCallback(callback);
        message.obj = adMessage;
        message.what = 19;
        messageHandler.sendMessage(message);
    }

    /**
     * The unit and callback are stored before the cache check, so even an empty-cache failure is
     * reported through pendingInterstitialCallback and replaces the earlier pending pair.
     */
    private static void doShowInterstitial(String adUnitId,final InterstitialCallback callback){
        pendingInterstitialId = adUnitId;
        pendingInterstitialCallback = callback;
        if(interstitialCache == null || interstitialCache.get(adUnitId) == null || interstitialCache.get(adUnitId).size() == 0){
            Utils.log("未找到广告");
            pendingInterstitialCallback.onAdFailed("未找广告");
            return;
        }
        Utils.log("触发插页广告");
        InterstitialAd interstitialAd = interstitialCache.get(adUnitId).get(0);
        interstitialAd.show();
        Utils.log(interstitialAd.getMediationAdapterClassName());
        // The shown ad leaves the cache right away; its refill waits for the close event.
        interstitialCache.get(adUnitId).remove(0);
        Utils.log("触发插页广告完成");
    }

    /**
     * 显示Banner
     * @param adUnitId  广告位id
     * @param logoHeight banner容器的顶部边距
     * @param callback 回调
     */
    public static void showBanner(String adUnitId,float logoHeight,BannerCallback callback){
        Message message = new Message();
        AdMessage adMessage = new AdMessage();
        adMessage.setAdUnitId(adUnitId);
        adMessage.setBannerCallback(callback);
        adMessage.setBannerHeight(logoHeight);
        message.obj = adMessage;
        message.what = 21;
        messageHandler.sendMessage(message);
    }

    private static void doShowBanner(String adUnitId, float logoHeight, final BannerCallback callback) {
        // The container is built only once, and logoHeight is cast to an int top margin only at
        // that point. For example, 120.7f gives 120, and the heights passed by later calls have no
        // effect.
        if(bannerContainer == null){
            bannerContainer = new RelativeLayout(GameConfig.getActivity());
            RelativeLayout.LayoutParams containerLp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            containerLp.topMargin = (int) logoHeight;
            //添加到当前activity的内容布局
            GameConfig.getActivity().addContentView(bannerContainer, containerLp);
        }
        // If initialization has not finished, the container is still created but no banner is
        // requested; the caller gets the failure through the callback.
        if(AdSdkManager.getInstance().isInitialized()){
            bannerContainer.setVisibility(View.VISIBLE);
            // Destroying and dropping the old views keeps at most one AdView in the container.
            for(int i=0;i<bannerContainer.getChildCount();i++){
                ((AdView) bannerContainer.getChildAt(i)).destroy();
            }
            bannerContainer.removeAllViews();
            // Each call builds a fresh AdView at the standard banner size and starts its load
            // before adding it to the container.
            final AdView adView = new AdView(GameConfig.getActivity());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(adUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            //设置尺寸
            DisplayMetrics dm = GameConfig.getActivity().getResources().getDisplayMetrics();
            // Width is the full screen width in pixels; height wraps the loaded ad.
            FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(dm.widthPixels, FrameLayout.LayoutParams.WRAP_CONTENT);
            adView.setLayoutParams(adParams);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdClosed() {
                    callback.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Utils.log("加载banner失败");
                   callback.onAdFailed(loadAdError.toString());
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {
                   callback.onAdOpened();
                }

                @Override
                public void onAdClicked() {

                }
            });
            bannerContainer.addView(adView);
        }else {
            callback.onAdFailed("中介组还未初始完成");
        }

    }

    /**
     * 隐藏Banner
     */
    public static void hideBanner(){
        // Queued like the other requests, so a hide sent after a show runs after that show has
        // been handled.
        messageHandler.sendEmptyMessage(22);
    }

    /**
     * The container stays attached for reuse; only its banner is destroyed and dropped, and it is
     * hidden.
     */
    private static void hideBannerView(){
        // With no container created yet, this does nothing.
        if(bannerContainer!=null){
            for(int i=0;i<bannerContainer.getChildCount();i++){
                ((AdView) bannerContainer.getChildAt(i)).destroy();
            }
            bannerContainer.removeAllViews();
            bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 判断是否有插页缓存
     * @param adUnitId  广告位
     * @return  true有广告
     */
    public static boolean hasInterstitialCache(String adUnitId){
        if(interstitialCache == null || interstitialCache.get(adUnitId) == null || interstitialCache.get(adUnitId).size() == 0){
            return  false;
        }
        return  true;
    }
}
