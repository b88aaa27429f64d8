/*
 * Lazily created singleton wrapping AppsFlyerLib for initialization, event tracking and in-app
 * purchase validation. initialize must run first. It registers one validator listener, which
 * relays each result to whatever PurchaseValidationCallback validatorCallback holds, and then
 * initializes and starts tracking. validatePurchase stores the caller's callback before it starts
 * validation, so the shared listener reports back to the most recent caller.
 */
package com.galtetec.appsflyersdk.manager;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener;
import com.appsflyer.AppsFlyerLib;
import com.galtetec.appsflyersdk.callback.PurchaseValidationCallback;

import java.util.Map;

public class AppsFlyerManager {

    private static AppsFlyerManager instance;

    public static AppsFlyerManager getInstance(){
        if(null == instance){
            instance = new AppsFlyerManager();
        }
        return instance;
    }

    /**
     * Public and overwritten by every validatePurchase call; while it is null, validation results
     * are dropped.
     */
    public PurchaseValidationCallback validatorCallback;

    public void initialize(Application app, String appsFlyerDevKey){
        // 归因数据监听，回调均为空实现
        AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {

            }

            @Override
            public void onAttributionFailure(String errorMessage) {

            }
        };

        //register validation result listener
        AppsFlyerLib.getInstance().registerValidatorListener(app, new AppsFlyerInAppPurchaseValidatorListener() {
            @Override
            public void onValidateInApp() {
                if (null != validatorCallback){
                    validatorCallback.onValidationSuccess();
                }
            }

            @Override
            public void onValidateInAppFailure(String errorMsg) {
                if (null != validatorCallback) {
                    validatorCallback.onValidationFailure(errorMsg);
                }
            }
        });

        // 初始化 AppsFlyer 并开始追踪
        AppsFlyerLib.getInstance().init(appsFlyerDevKey, conversionDataListener, app.getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(app.getApplicationContext());
    }
    //  事件统计
    public void trackEvent(Context context, Map<String,Object>eventValues, String eventName){
        // The argument order differs from this method's: AppsFlyerLib takes the event name before
        // the value map.
        AppsFlyerLib.getInstance().trackEvent(context, eventName, eventValues);
    }
    // 订单扣款验证
    public void validatePurchase(Context mainActivity, String mGooglePublicKey, String mSignature, String mRawData, String mEurPrice, String mCurrency, Map<String, String> mAdditionalParameters, PurchaseValidationCallback appsFlyerCallback) {
        // Set before the validation call so that a result delivered to the registered listener
        // finds this callback; a second call made before the first finishes replaces it.
        validatorCallback = appsFlyerCallback;
        AppsFlyerLib.getInstance().validateAndTrackInAppPurchase(mainActivity, mGooglePublicKey, mSignature, mRawData, mEurPrice, mCurrency, mAdditionalParameters);
    }
}
