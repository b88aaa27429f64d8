/*
 * Tests GooglePayManager end to end against billing client c, which keeps purchases in memory.
 * Each test starts the app, calls the static entry points the game's scripts use, and idles the
 * main looper. It then compares the scripts the JavaScript bridge logged with the payFail or
 * paySuccess calls it expects. Flows are unpaid unless c.testPayNextFlow marks the next one paid.
 * nothingOwned reads c's shared owned list, so it checks that paid purchases were consumed.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.billingclient.api.c;
import com.android.billingclient.api.k;
import com.galtetec.googleplaysdk.billing.GooglePlayBillingManager;
import com.galtetec.googleplaysdk.callback.PurchaseResultListener;
import com.galtetec.interactivesdk.utils.SharedPreferencesUtils;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The game's scripts call GooglePayManager and read the script that the bridge runs. */
@RunWith(RobolectricTestRunner.class)
public class GooglePayManagerTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Started.app();
        // As in a new process: the client is made again for this test's activity.
        GooglePlayBillingManager.billingClient = null;
    }

    private static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        // The bridge logs each script under its tag; each test's expected list starts empty, so
        // the log holds only this test's scripts.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    private static String fail(String code) {
        return "payManager.payFail(\"" + code + "\");";
    }

    private static String success(String shopId) {
        return "payManager.paySuccess(\"" + shopId + "\");";
    }

    private static boolean nothingOwned() {
        return GooglePlayBillingManager.billingClient.a("inapp").b().isEmpty()
                && GooglePlayBillingManager.billingClient.a("subs").b().isEmpty();
    }

    @Test
    public void inAppFailsUnpaidAndWhenPaidIsConsumedStoredAndReported() throws Exception {
        GooglePayManager.googleplayInapp("de_diamond100", "3", "knight");
        Started.run();
        // No flow was marked paid, so the purchase is canceled and reported with code A.
        assertEquals(Arrays.asList(fail("A")), scripts());

        c.testPayNextFlow();
        GooglePayManager.googleplayInapp("de_diamond100", "3", "knight");
        Started.run();
        assertEquals(Arrays.asList(fail("A"), success("de_diamond100")), scripts());
        assertTrue(nothingOwned());
        // The paid purchase's JSON is kept in the share_data file under playJsonKey.
        String json = activity.getSharedPreferences(SharedPreferencesUtils.FILE_NAME, Context.MODE_PRIVATE)
                .getString(GooglePlayBillingManager.playJsonKey, null);
        assertEquals("de_diamond100", new JSONObject(json).getString("productId"));
    }

    @Test
    public void subscriptionFailsUnpaidAndSucceedsPaid() {
        GooglePayManager.googleplaySubs("de_vip", "3", "knight");
        Started.run();
        c.testPayNextFlow();
        GooglePayManager.googleplaySubs("de_vip", "3", "knight");
        Started.run();
        // A canceled subscription reports code B, where a canceled in-app purchase reported A.
        assertEquals(Arrays.asList(fail("B"), success("de_vip")), scripts());
        assertTrue(nothingOwned());
    }

    @Test
    public void restoreConsumesWhatIsOwned() {
        GooglePayManager.queryPurchasesList("3", "knight");
        Started.run();
        // Nothing is owned yet, so the restore fails with an empty code.
        assertEquals(Arrays.asList(fail("")), scripts());

        c.testPayNextFlow();
        // Buying through the billing manager with a listener that does nothing leaves the paid
        // purchase owned, so the restore below has something to consume.
        GooglePlayBillingManager.purchase(activity, "de_diamond550", GooglePlayBillingManager.inAppType,
                new PurchaseResultListener() {
                    @Override
                    public void onPurchased(k purchase) {
                    }

                    @Override
                    public void onPurchaseError(int resultCode, String message) {
                    }
                });
        Started.run();
        GooglePayManager.queryPurchasesList("3", "knight");
        Started.run();
        assertEquals(Arrays.asList(fail(""), success("de_diamond550")), scripts());
        assertTrue(nothingOwned());
    }

    @Test
    public void unknownProductMissingPurchaseAndUnownedTokenFail() {
        // An empty product id gives no product from the query, and it fails with A, as a canceled
        // purchase does.
        GooglePayManager.googleplayInapp("", "3", "knight");
        Started.run();
        GooglePayManager.consumption(null, "3", "knight");
        Started.run();
        // The client holds no purchase with this token and refuses it as not owned, which is
        // reported with code D.
        GooglePayManager.consumption(new k("de_diamond100", "inapp", "not-owned"), "3", "knight");
        Started.run();
        assertEquals(Arrays.asList(fail("A"), fail("C"), fail("D")), scripts());
    }

    @Test
    public void priceOfAListedProductAndOfAnUnknownOne() {
        // A delta of 0 asks for the exact price; an unlisted id gives 0.0, not an error.
        assertEquals(4.99, GooglePayManager.getShopRevenue("de_diamond550"), 0);
        assertEquals(0.0, GooglePayManager.getShopRevenue("unknown"), 0);
    }
}
