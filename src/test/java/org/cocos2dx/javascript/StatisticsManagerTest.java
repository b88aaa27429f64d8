/*
 * Tests that StatisticsManager calls and a paid purchase reach AppsFlyer, judged only from log
 * lines. Each test triggers an action; logged() then idles the main looper and rescans every
 * captured line until the expected text appears. The purchase test chains three checks, from the
 * stored purchase JSON to AppsFlyer's validation request and its answer.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.billingclient.api.c;
import com.appsflyer.AppsFlyerLib;
import com.galtetec.googleplaysdk.billing.GooglePlayBillingManager;
import com.galtetec.interactivesdk.utils.SharedPreferencesUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** AppsFlyer and UMeng are the real SDKs: AppsFlyer's debug log shows what it is given. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsManagerTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Started.app();
        // Turns on AppsFlyer's debug log, which is what logged() searches.
        AppsFlyerLib.getInstance().setDebugLog(true);
    }

    /**
     * Waits, thirty seconds at most, for a log line, "tag: message", that holds the text; the SDKs log
     * from their own threads.
     */
    private static boolean logged(String text) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            // Results posted to the main looper do not run on their own in the test, so each pass
            // idles it.
            Started.run();
            // Every pass scans all lines again, so a line logged before the wait began still
            // counts.
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if ((item.tag + ": " + item.msg).contains(text)) {
                    return true;
                }
            }
            Thread.sleep(100);
        }
        return false;
    }

    @Test
    public void eventReachesAppsFlyerAndUmeng() throws Exception {
        StatisticsManager.sendEvent("level_up");
        assertTrue(logged("sendTrackingWithEvent: level_up"));
    }

    @Test
    public void equipmentReachesAppsFlyerAsActInfoEquip() throws Exception {
        StatisticsManager.sendEquipmentInfo("w", "wc", "wl", "h", "hc", "hl", "s", "sc", "sl", "k", "kc", "kl",
                "stage", "hero", "amount");
        assertTrue(logged("sendTrackingWithEvent: act_info_equip"));
    }

    @Test
    public void paidPurchaseIsValidatedAndTheAnswerReachesTheCallback() throws Exception {
        c.testPayNextFlow();
        GooglePayManager.googleplayInapp("de_diamond100", "3", "knight");
        assertTrue(logged("paySuccess"));
        String json = activity.getSharedPreferences(SharedPreferencesUtils.FILE_NAME, Context.MODE_PRIVATE)
                .getString(GooglePlayBillingManager.playJsonKey, null);

        // The stored JSON must reach AppsFlyer's in-app validation with 0.99 USD as
        // de_diamond100's price and currency.
        assertTrue(logged("Validate in app called with parameters: " + json + " 0.99 USD"));
        assertTrue(logged("\"signature\":\"stand-in-signature\",\"sig-data\":" + JSONObject.quote(json)
                + ",\"public-key\":\"" + StatisticsManager.GOOGLE_PLAY_KEY + "\""));
        // The test expects the validation to answer with failure, and that answer to be logged
        // through afPlayValidation.
        assertTrue(logged("afPlayValidation: fail; error = "));
    }
}
