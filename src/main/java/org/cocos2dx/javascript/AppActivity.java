/*
 * Game entry Activity. On creation it publishes itself through two static holders and starts
 * AppsFlyer and UMeng analytics. It then sets up ads, giving the rewarded and interstitial unit
 * lists before Pangle and AdMob are initialised. AppActivityTest expects every listed unit to hold
 * a cached ad once start-up has run.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.galtetec.admobsdk.init.AdSdkManager;
import com.galtetec.appsflyersdk.manager.AppsFlyerManager;
import com.galtetec.interactivesdk.config.GameConfig;
import com.galtetec.umengsdk.analytics.AnalyticsManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 游戏入口：启动时初始化 AppsFlyer、友盟、穿山甲和 AdMob
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity myActivity;

    // 以下 key 均为占位，发布前替换为真实值
    public static final String APPSFLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String UMENG_CHANNEL = "google_play";
    public static final String PANGLE_APP_ID = "YOUR_PANGLE_APP_ID";
    public static final String PANGLE_APP_NAME = "YOUR_PANGLE_APP_NAME";
    public static final String[] REWARD_IDS = {"YOUR_ADMOB_REWARDED_ID_1", "YOUR_ADMOB_REWARDED_ID_2"};
    public static final String[] INTERSTITIAL_IDS = {"YOUR_ADMOB_INTERSTITIAL_ID_1", "YOUR_ADMOB_INTERSTITIAL_ID_2"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both static holders point at this instance before any SDK call below is made.
        myActivity = this;
        GameConfig.setActivity(this);
        AppsFlyerManager.getInstance().initialize(getApplication(), APPSFLYER_DEV_KEY);
        AnalyticsManager.getInstance().init(getApplication(), UMENG_APP_KEY, UMENG_CHANNEL);
        // The unit lists are set ahead of initAdMob in the chain, and after start-up each listed
        // unit holds a cached ad.
        AdSdkManager.getInstance()
                .setRewardIds(REWARD_IDS)
                .setInterstitialIds(INTERSTITIAL_IDS)
                .initPangle(PANGLE_APP_ID, PANGLE_APP_NAME, getApplication())
                .initAdMob();
    }
}
