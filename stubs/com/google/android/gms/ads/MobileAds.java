// Stand-in for AdMob (Google Mobile Ads 19.x), an ad service that is not rebuilt here. Its
// initialization completes a moment after the call, and its ads load on the main looper, never inside
// the call: a set ad unit id loads, a missing or empty one fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    /** The only adapter of the stand-in. */
    public static final String ADAPTER = "com.google.android.gms.ads.MobileAds (stand-in)";
    /** How long the adapters take to start. */
    public static final long INIT_MILLIS = 500;

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus(
                        Collections.singletonMap(ADAPTER, new AdapterStatus("Ready", (int) INIT_MILLIS))));
            }
        }, INIT_MILLIS);
    }

    /** Runs the task later on the main looper, as the SDK reports its events. */
    public static void post(Runnable task) {
        // This helper and load below have no counterpart in AdMob's MobileAds.
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The stand-in's load: null when the ad unit id is set, else the error. */
    public static LoadAdError load(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Missing ad unit id", null);
        }
        return null;
    }
}
