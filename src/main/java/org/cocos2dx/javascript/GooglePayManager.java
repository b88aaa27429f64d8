/*
 * Bridges in-app and subscription purchases between the JavaScript game layer and
 * GooglePlayBillingManager. A purchase call starts a billing flow, and each successful purchase
 * goes through consumption. consumption consumes it, sends it for validation through
 * StatisticsManager with a price from getShopRevenue, and reports back to the script through
 * paySuccess. Any failure ends in payFail with a code naming the failed step: A in-app purchase, B
 * subscription, C null purchase, D consume failure, and an empty code from queryPurchasesList.
 * Both report methods run a call on the script's payManager object on the GL thread, so
 * AppActivity.myActivity must be set before any method here runs.
 */
package org.cocos2dx.javascript;

import com.android.billingclient.api.k;
import com.galtetec.googleplaysdk.callback.BillingStatusCallback;
import com.galtetec.googleplaysdk.callback.ProductQueryListener;
import com.galtetec.googleplaysdk.callback.PurchaseResultListener;
import com.galtetec.googleplaysdk.billing.GooglePlayBillingManager;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class GooglePayManager extends Cocos2dxActivity {
    /**
     * Takes the product id plus stage and hero, which are only carried through to the validation
     * event. The billing flow is started on the UI thread, and its callbacks lead either to
     * consumption or to payFail("A").
     */
    public static void googleplayInapp(final String shopId, final String stage, final String hero) {
        android.util.Log.d("googleplayInapp", " shopId:" + shopId);
        AppActivity.myActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GooglePlayBillingManager.purchase(AppActivity.myActivity, shopId, GooglePlayBillingManager.inAppType, new PurchaseResultListener() {
                    @Override
                    public void onPurchased(k purchase) {
                        android.util.Log.d("googleplayInapp", " succ:");
                        consumption(purchase,stage,hero);
                    }
                    @Override
                    public void onPurchaseError(int i, String s) {
                        android.util.Log.d("googleplayInapp", " fail:" + s);
                        payFail("A");
                    }
                });
            }

        });
    }

    /**
     * Same flow as googleplayInapp but with the subscription type, started directly on the calling
     * thread; errors report code B.
     */
    public static void googleplaySubs(final String shopId, final String stage, final String hero) {
        GooglePlayBillingManager.purchase(AppActivity.myActivity, shopId, GooglePlayBillingManager.subsType, new PurchaseResultListener() {
            @Override
            public void onPurchaseError(int i, String s) {
                android.util.Log.d("googleplaySubs", " fail:" + s);
                payFail("B");
            }

            @Override
            public void onPurchased(k purchase) {
                android.util.Log.d("googleplaySubs", " succ");
               consumption(purchase,stage,hero);
            }
        });
    }

    /**
     * A null purchase fails with code C before any billing call. Otherwise consumePurchase is
     * given purchase.b(). Validation and paySuccess happen only in its success callback; a consume
     * failure reports D and skips validation.
     */
    public static void consumption(final k purchase, final String stage, final String hero){
        if(purchase==null){
            android.util.Log.d("consumption", "purchase==null");
            payFail("C");
            return;
        }
        // The value of purchase.a() serves as the id for both the revenue lookup and the success
        // report, so both callbacks see the same id.
        final String shopId = purchase.a();
        GooglePlayBillingManager.consumePurchase(purchase.b(), new BillingStatusCallback() {
            @Override
            public void onSuccess() {
                android.util.Log.d("consumption", "successful;shopId:"+shopId);
                final String purchaseData = purchase.f();
                final String signature =  purchase.e();
                // The price is getShopRevenue's double turned to text, so de_diamond550 gives
                // "4.99" and an unlisted id gives "0.0".
                final String price = ""+getShopRevenue(shopId);
                StatisticsManager.afPlayValidation(shopId, purchaseData, signature, price, stage, hero);
                AppActivity.myActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        paySuccess(shopId);
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                android.util.Log.e("consumption fail", message);
                payFail("D");
            }
        });
    }

    /**
     * Looks up purchases already owned and runs consumption on each one, so every purchase
     * produces its own paySuccess or payFail report. An empty result or a query error reports
     * payFail with an empty code.
     */
    public static void queryPurchasesList(final String stage, final String hero){
        GooglePlayBillingManager.queryPurchases(new ProductQueryListener() {
            @Override
            public void onProductsLoaded(List<k> list) {
                android.util.Log.d("queryPurchasesList", ""+list.size());
                if(list!=null&&list.size()>0){
                    for (int i = 0; i <list.size(); i++) {
                        consumption(list.get(i),stage,hero);
                    }
                }else{
                    payFail("");
                }
            }

            @Override
            public void onProductError(String message) {
                android.util.Log.d("queryPurchasesList fail", message);
                payFail("");
            }
        });
    }

    public static void paySuccess(final String shopId){
        AppActivity.myActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Builds the text payManager.paySuccess("id"); for the script to evaluate.
                final StringBuffer sb = new StringBuffer();
                sb.append("payManager.paySuccess(");
                // shopId goes between double quotes as given, so an id must not contain a quote or
                // backslash for the script text to stay valid.
                sb.append("\"").append(shopId).append("\"");
                sb.append(");");
                String jsParam = sb.toString();
                Cocos2dxJavascriptJavaBridge.evalString(jsParam);
            }
        });
    }
    /**
     * Reports a failure to the script as payManager.payFail("code"); the code is inserted between
     * quotes as given, and the empty code yields payFail("").
     */
    public static void payFail(final String code){
        AppActivity.myActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                final StringBuffer sb = new StringBuffer();
                sb.append("payManager.payFail(");
                sb.append("\"").append(code).append("\"");
                sb.append(");");
                String jsParam = sb.toString();
                Cocos2dxJavascriptJavaBridge.evalString(jsParam);
            }
        });
    }

    /**
     * Maps a product id to a fixed price used as the validation revenue. Any id not listed falls
     * through the switch and returns 0.0. Switching on a null String throws NullPointerException.
     */
    public static double getShopRevenue(String shopId) {
        double revenue = 0.0;
        switch (shopId) {
            case "de_diamond100":
                revenue = 0.99;
                break;
            case "de_diamond550":
                revenue = 4.99;
                break;
            case "de_diamond1200":
                revenue = 9.99;
                break;
            case "de_diamond2600":
                revenue = 19.99;
                break;
            case "de_diamond7000":
                revenue = 49.99;
                break;
            case "de_diamond15000":
                revenue = 99.99;
                break;
            case "de_dailypack1":
                revenue = 0.99;
                break;
            case "de_dailypack2":
                revenue = 1.99;
                break;
            case "de_dailypack3":
                revenue = 2.99;
                break;
            case "de_vip":
                revenue = 9.99;
                break;
            case "de_admove":
                revenue = 2.99;
                break;
        }
        return revenue;
    }

}
