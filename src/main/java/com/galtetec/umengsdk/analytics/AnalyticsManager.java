/*
 * Lazily created singleton that initializes UMeng analytics for phone devices, with page
 * collection set to automatic. It forwards custom events and their value maps to MobclickAgent.
 */
package com.galtetec.umengsdk.analytics;

import android.app.Application;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

/**
 * 埋点管理
 */
public class AnalyticsManager {

    private static AnalyticsManager instance;

    public static AnalyticsManager getInstance(){
        if(null == instance){
            instance = new AnalyticsManager();
        }
        return instance;
    }

    // 初始化 UMeng 分析
    public void init(Application application, String appKey, String channelId){
        UMConfigure.init(application, appKey, channelId, UMConfigure.DEVICE_TYPE_PHONE, null);
        // 页面采集模式设为自动
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Passes the map straight through as the event's attributes under eventId; MobclickAgent takes
     * the id before the map, the reverse of this method's parameter order.
     */
    public void trackEvent(Context context, Map<String, Object> map, String eventId) {
        MobclickAgent.onEventObject(context, eventId, map);
    }
}
