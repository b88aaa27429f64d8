/*
 * Holds the process-wide ad configuration and drives preloading through a lazily created
 * singleton. Chained setters collect rewarded and interstitial unit ids and a capped cache count,
 * then initAdMob starts the mobile ads library. When initialization completes, the instance marks
 * itself initialized and preloads up to three units of each kind through AdApi. It then starts a
 * handler loop that repeats the same preload every minute. AdCacheManager reads getCacheCount and
 * isInitialized from this same instance.
 */
package com.galtetec.admobsdk.init;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Message;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.galtetec.admobsdk.cache.AdApi;
import com.galtetec.interactivesdk.config.GameConfig;
import com.galtetec.interactivesdk.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AdSdkManager {

    /**
     * Created on first use by getInstance with a plain null check.
     */
    private static  AdSdkManager instance;
    private List<String> rewardIds;
    private List<String> interstitialIds;
    private int maxPreload = 3; //最多预加这么多个广告
    /**
     * Upper bound enforced by setCacheCount.
     */
    private int maxCacheCount = 5;
    private  int defaultCacheCount = 2; //默认两个
    private int cacheCount = defaultCacheCount; //缓存队列中保持的广告个数
    private Activity activity ;
    /**
     * Becomes true only in the initAdMob completion listener; it gates refreshAds here and banner
     * display in AdCacheManager.
     */
    private boolean initialized = false;

    public static AdSdkManager getInstance(){
        if(instance == null){
            instance = new AdSdkManager();
        }
        return instance;
    }

    /**
     * Initialization finishes asynchronously, and until then refreshAds only logs. Ids set before
     * completion are used by the first preload, and ids set later are picked up by the next timed
     * refresh.
     */
    public AdSdkManager initAdMob(){
        MobileAds.initialize(GameConfig.getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(final InitializationStatus status) {
                Map<String, AdapterStatus> statusMap = status.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus adapterStatus = statusMap.get(adapterClass);
                    Utils.log(String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, adapterStatus.getDescription(), adapterStatus.getLatency()));
                }
                // Set before refreshAds runs, so refreshAds sees true and schedules the loop.
                initialized = true;
                preloadAds(GameConfig.getActivity());
                refreshAds(GameConfig.getActivity());
            }
        });
        return this;
    }

    public  AdSdkManager initPangle(String appId, String appName,Application application) {
        TTAdSdk.init(
                application,
                new TTAdConfig.Builder()
                        .appId(appId)//穿山甲app id
                        .appName(appName)
                        .supportMultiProcess(false)//是否支持多进程
                        .coppa(0)//是否启用COPPA规则
                        .setGDPR(0) //是否启用GDPR规则
                        .build());
        return  this;
    }

    /**
     * Replaces any earlier list with the given ids in order; calling it with no ids leaves an
     * empty list.
     */
    public  AdSdkManager setRewardIds(String... rewardIds){
        this.rewardIds = new ArrayList<>(rewardIds.length);
        Collections.addAll(this.rewardIds,rewardIds);
        return  this;
    }

    public  AdSdkManager setInterstitialIds(String... interstitialIds){
        this.interstitialIds = new ArrayList<>(interstitialIds.length);
        Collections.addAll(this.interstitialIds,interstitialIds);
        return  this;
    }

    public int getCacheCount(){
        return cacheCount;
    }

    /**
     * Values above maxCacheCount are clamped, so 7 becomes 5 and 3 stays 3. Zero or negative
     * values pass through, and a fill then starts no loads because its loop count is at most zero.
     */
    public AdSdkManager setCacheCount(int cacheCount){
        this.cacheCount = cacheCount > maxCacheCount ? maxCacheCount : cacheCount;
        return  this;
    }

    /**
     * Lists never set default to empty, so they produce no preloads. For example, 4 rewarded ids
     * and 2 interstitial ids queue rewarded 0 to 2, then interstitial 0 to 1. With 4 and 4,
     * indices 0 to 2 are queued in rewarded-then-interstitial pairs.
     */
    private  void preloadAds(Activity activity){
        if(interstitialIds == null){
            interstitialIds = new ArrayList<>();
        }
        if(rewardIds == null){
            rewardIds = new ArrayList<>();
        }
        if(interstitialIds.size() != rewardIds.size()){
            for(int i=0;i<rewardIds.size() && i<maxPreload;i++){
                AdApi.preloadRewarded(rewardIds.get(i));
            }
            for(int i=0;i<interstitialIds.size() && i<maxPreload;i++){
                AdApi.preloadInterstitial(interstitialIds.get(i));
            }
        }else {
            for(int i=0;i<rewardIds.size() && i<maxPreload;i++){
                AdApi.preloadRewarded(rewardIds.get(i));
                AdApi.preloadInterstitial(interstitialIds.get(i));
            }
        }
    }

    public  void setActivity(Activity a){
        activity = a;
    }

    /**
     * Removing any pending refresh first keeps at most one refresh scheduled, however often this
     * is called.
     */
    public void refreshAds(final Activity a){
        if(initialized){
            setActivity(a);
            refreshHandler.removeMessages(MSG_REFRESH);
            refreshHandler.sendEmptyMessageDelayed(MSG_REFRESH,REFRESH_INTERVAL);
        }else {
            Utils.log("跳过加载");
        }
    }

    public  void bindActivity(Activity a){
        setActivity(a);
    }

    private  final int MSG_REFRESH = 274;
    private  final int REFRESH_INTERVAL = 60000; //间隔一分钟
    /**
     * The no-argument Handler constructor binds to the looper of the thread that first creates
     * this instance, and that thread must have a looper.
     */
    private Handler refreshHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_REFRESH) {
                preloadAds(GameConfig.getActivity());
                Utils.log("TopOnInit.handleMessage");
                // Reposting after each run repeats the preload every REFRESH_INTERVAL
                // milliseconds; only refreshAds resets when the next run falls.
                refreshHandler.sendEmptyMessageDelayed(MSG_REFRESH, REFRESH_INTERVAL);
            }
        }
    };

    public  boolean isInitialized(){
        return initialized;
    }
}
