/*
 * Static helper around a single shared billingClient. purchase connects, looks up one product and
 * launches the purchase flow. The client's update listener then acknowledges each returned
 * purchase and saves its e() string to shared preferences. Results reach the caller through the
 * static purchaseListener, which purchase sets and every later acknowledgment reads, so a newer
 * purchase call redirects callbacks meant for older ones. Throughout, only a zero code from
 * billingResult.a() leads on to the success path.
 */
package com.galtetec.googleplaysdk.billing;

import android.app.Activity;

import com.android.billingclient.api.c;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.android.billingclient.api.n;
import com.android.billingclient.api.o;
import com.galtetec.googleplaysdk.callback.BillingStatusCallback;
import com.galtetec.googleplaysdk.callback.ProductQueryListener;
import com.galtetec.googleplaysdk.callback.PurchaseResultListener;
import com.galtetec.interactivesdk.config.GameConfig;
import com.galtetec.interactivesdk.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class GooglePlayBillingManager {
    public static c billingClient;
    public static PurchaseResultListener purchaseListener;

    public static String inAppType = "inapp";
    public static String subsType = "subs";
    /**
     * Set by purchase and passed into the product query parameters in queryAndLaunchPurchase.
     */
    public static String developerPayload = "";
    /**
     * Shared-preferences key under which the update listener stores each purchase's e() value.
     */
    public static String playJsonKey = "play_json";

    /**
     * Only the first call's Activity is used: it builds the client and is captured by the update
     * listener for saving preferences. Later calls return the existing client whatever Activity
     * they pass.
     */
    public static c getBillingClient(final Activity activity) {
        if (billingClient == null) {
            billingClient = c.a(activity)
                .a(new l() {
                    @Override
                    public void a(g billingResult, List<k> purchases) {
                        // 检验返回结果码
                        if (billingResult.a() == 0 && purchases != null) {
                            // With no purchaseListener set, the method returns before
                            // acknowledging or saving any purchase; the check runs again for each
                            // item.
                            for (k purchase : purchases) {
                                if (purchaseListener == null) return;
                                acknowledgePurchase(purchase);
                                SharedPreferencesUtils.setParam(activity, playJsonKey, purchase.e());
                            }
                        } else {
                            // A non-zero code or a null list is reported with code 1 and the text
                            // from billingResult.b(), not with the code actually returned.
                            if (purchaseListener == null) return;
                            System.out.println("GooglePlayUtils.onPurchasesUpdated:====" + billingResult.a());
                            purchaseListener.onPurchaseError(1, "订单未成功"+billingResult.b());
                        }
                    }
                }).a().b();
        }
        return billingClient;
    }

    /**
     * 建立连接后查询商品并发起购买
     *
     * @param productId 商品 ID
     * @param purchaseListener 回调监听
     */
    public static void purchase(final Activity activity, final String productId,final String payload, final PurchaseResultListener purchaseListener) {
        // Stored statically before connecting, because the connection callback and later
        // acknowledgment callbacks read the field, not the parameter.
        GooglePlayBillingManager.purchaseListener = purchaseListener;
        GooglePlayBillingManager.developerPayload = payload;
        getBillingClient(activity).a(new e() {
            @Override // 连接完成调用
            public void a(g billingResult) {
                // 检验返回结果码
                if (billingResult.a() == 0) {
                    // The product is queried only when the connection reports zero; any other code
                    // goes to the caller together with the b() text.
                    queryAndLaunchPurchase(productId, GooglePlayBillingManager.purchaseListener, activity);
                } else {
                    GooglePlayBillingManager.purchaseListener.onPurchaseError(billingResult.a(), billingResult.b());
                }
            }
            // 连接断开调用
            @Override
            public void a() {
                getBillingClient(GameConfig.getActivity());
            }
        });
    }

    /**
     * Called only after the connection callback gets a zero code. Queries a one-item product list
     * and launches a purchase flow on the shared billingClient for every entry returned.
     */
    private static void queryAndLaunchPurchase(String productId, final PurchaseResultListener purchaseListener, Activity activity) {
        List<String> skuList = new ArrayList<>();
        skuList.add(productId);
        final n.a_2 skuDetailsParams = n.d();
        skuDetailsParams.a(skuList).a(developerPayload);
        billingClient.a(skuDetailsParams.a(),new o() {
            @Override
            public void a(g billingResult, List<m> skuDetailsList) {
                // An empty result ends here with error code 1, and no purchase flow is launched.
                if (skuDetailsList.size() == 0){
                    purchaseListener.onPurchaseError(1,"商品未查询到"+billingResult.b());
                    return;
                }
                for (int i=0;i<skuDetailsList.size();i++){
                    m skuDetails = skuDetailsList.get(i);
                    f billingFlowParams = f.j().a(skuDetails).a();
                    billingClient.a(activity, billingFlowParams);
                }
            }
        });
    }

    /**
     * Sends the token to the shared client and maps the result: zero calls onSuccess, and any
     * other code calls onFailure with the b() text. Unlike purchase, it makes no connection
     * request first.
     */
    public static void consumePurchase(final String purchaseToken, final BillingStatusCallback callback) {
        h consumeParams = h.b().a(purchaseToken).a();

        i listener = new i() {
            @Override
            public void a(g billingResult, String s) {
                if (billingResult.a() == 0) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(billingResult.b());
                }
            }
        };

        getBillingClient(GameConfig.getActivity()).a(consumeParams, listener);
    }
    /**
     * 确认已购买的订单
     *
     * @param purchase 购买记录
     */
    private static void acknowledgePurchase(final k purchase) {

        // An acknowledgment request is sent only for a purchase whose c() returns 1 and whose d()
        // is false; every other purchase produces no purchaseListener callback at all.
        if (purchase.c() == 1) {
            // 尚未确认的已购订单需要先确认
            if (!purchase.d()) {
                com.android.billingclient.api.a_2 acknowledgePurchaseParams =
                    com.android.billingclient.api.a_2.b()
                        .a(purchase.b())
                        .a();

                getBillingClient(GameConfig.getActivity()).a(acknowledgePurchaseParams, new com.android.billingclient.api.b() {
                    @Override
                    public void a(g billingResult) {
                        if (billingResult.a() == 0) {
                            // Reads the static purchaseListener when the callback runs, so the
                            // result reaches whichever listener the latest purchase call
                            // installed.
                            purchaseListener.onPurchased(purchase);
                        } else {
                            purchaseListener.onPurchaseError(billingResult.a(),billingResult.b());
                        }

                    }
                });
            }
        }
    }

    /*查询应用内商品的已购记录*/
    public static void queryPurchases(final ProductQueryListener listener) {
        // Connects first. Stored purchases are fetched only on a zero connection code, and any
        // other code leaves the listener uncalled.
        getBillingClient(GameConfig.getActivity()).a(new e() {
            @Override // 连接完成调用
            public void a(g billingResult) {
                // 检验返回结果码
                if (billingResult.a() == 0) {
                    k.a_2 queryPurchasesResult = getBillingClient(GameConfig.getActivity()).a("inapp");
                    // An empty purchase list is reported through onProductError rather than as an
                    // empty onProductsLoaded call.
                    if (queryPurchasesResult == null || queryPurchasesResult.b() == null || queryPurchasesResult.b().size() == 0) {
                        listener.onProductError(queryPurchasesResult.a().b());
                    } else {
                        listener.onProductsLoaded(queryPurchasesResult.b());
                    }
                }
            }
            // 连接断开调用
            @Override
            public void a() {

            }
        });
    }
}
