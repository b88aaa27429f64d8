/*
 * Static holder of the running Activity: null until AppActivity.onCreate sets it, then kept until
 * it is replaced.
 */
package com.galtetec.interactivesdk.config;

import android.app.Activity;

/**
 * 游戏全局配置，保存当前运行的 Activity
 */
public class GameConfig {

    private static Activity activity;

    public static Activity getActivity() {
        return activity;
    }

    public static void setActivity(Activity activity) {
        GameConfig.activity = activity;
    }
}
