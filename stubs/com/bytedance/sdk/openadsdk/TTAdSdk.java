// Stand-in for Pangle's ad SDK, an ad service that is not rebuilt here: init keeps the config and logs.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        Log.d("TTAdSdk", "init, app id: " + config.getAppId());
    }
}
