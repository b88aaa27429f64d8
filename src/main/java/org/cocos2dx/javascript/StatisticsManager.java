/*
 * Sends game analytics and purchase validations to two tracking managers, AppsFlyerManager and
 * AnalyticsManager, each fetched through getInstance and given AppActivity.getContext(). sendEvent
 * fans one event id out to both managers. GooglePayManager.consumption calls afPlayValidation
 * after a purchase is consumed. sendEquipmentInfo sends one flat map of gear fields to both
 * managers under a single event name, and validation results are only logged.
 */
package org.cocos2dx.javascript;

import com.galtetec.appsflyersdk.callback.PurchaseValidationCallback;
import com.galtetec.appsflyersdk.manager.AppsFlyerManager;
import com.galtetec.umengsdk.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class StatisticsManager extends Cocos2dxActivity {
    /**
     * Passed as the license key to every validatePurchase call; being public and non-final, it can
     * be reassigned before a validation runs.
     */
    public static String  GOOGLE_PLAY_KEY = "YOUR_GOOGLE_PLAY_LICENSE_KEY";

    /**
     * Sends the same event id to AppsFlyerManager first and then to AnalyticsManager, with
     * different value maps.
     */
    public static void sendEvent(String eventId) {
        afEvent(eventId);
        umEvent(eventId);
    }

    public static void afEvent(String eventId) {
        android.util.Log.d("afEvent", "eventId = " + eventId);
        // AppsFlyerManager receives an empty value map, so only the event id carries information.
        Map<String, Object> eventValue = new HashMap<>();
        AppsFlyerManager.getInstance().trackEvent(AppActivity.getContext(), eventValue, eventId);
    }

    public static void umEvent(String eventId) {
        android.util.Log.d("umEvent", "eventId = " + eventId);
        Map<String, Object> eventValue = new HashMap<>();
        // Here the map holds a single entry keyed by the event id itself with value 1.
        eventValue.put(eventId, 1);
        AnalyticsManager.getInstance().trackEvent(AppActivity.getContext(), eventValue, eventId);
    }

    /**
     * The first parameter carries the product id from consumption and is stored as af_content_id.
     * Price arrives as text, and the currency is always USD. Success and failure are only logged,
     * so the purchase flow never waits on or reacts to this result.
     */
    public static void afPlayValidation(String iossCurrentCategory, String signedPurchaseData, String signature, String price, final String stage, final String hero) {
       android.util.Log.d("afPlayValidation", "stage="+stage+";hero="+hero);
        Map<String, String> eventValue = new HashMap<>();
        eventValue.put("af_content_id", iossCurrentCategory);
        eventValue.put("stage", stage);
        eventValue.put("hero", hero);
        AppsFlyerManager.getInstance().validatePurchase(AppActivity.getContext(), GOOGLE_PLAY_KEY, signedPurchaseData, signature, price, "USD", eventValue, new PurchaseValidationCallback() {
            @Override
            public void onValidationSuccess() {
                android.util.Log.d("afPlayValidation", "success");
            }

            @Override
            public void onValidationFailure(String s) {
               android.util.Log.d("afPlayValidation", "fail; error = "+s);
            }
        });
    }

    public static void sendEquipmentInfo(String weaponId, String weaponColor, String weaponLevel, String helmetId, String helmetColor,
                                        String helmetLevel, String shieldId, String shieldColor, String shieldLevel, String cloakId,
                                        String cloakColor, String cloakLevel, String stage, String hero, String amount) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("weapon_id", weaponId);
        eventValue.put("weapon_color", weaponColor);
        eventValue.put("weapon_level", weaponLevel);
        eventValue.put("helmet_id", helmetId);
        eventValue.put("helmet_color", helmetColor);
        eventValue.put("helmet_level", helmetLevel);
        eventValue.put("shield_id", shieldId);
        eventValue.put("shield_color", shieldColor);
        eventValue.put("shield_level", shieldLevel);
        eventValue.put("cloak_id", cloakId);
        eventValue.put("cloak_color", cloakColor);
        eventValue.put("cloak_level", cloakLevel);
        // The stage, hero and amount arguments go out under the keys process, pass and mode rather
        // than their own names.
        eventValue.put("process", stage);
        eventValue.put("pass", hero);
        eventValue.put("mode", amount);
        android.util.Log.d("sendEquipmentInfo", eventValue.toString());
        // Both managers get the same map and the same event name, act_info_equip.
        AppsFlyerManager.getInstance().trackEvent(AppActivity.getContext(), eventValue, "act_info_equip");
        AnalyticsManager.getInstance().trackEvent(AppActivity.getContext(), eventValue, "act_info_equip");
    }
}
