/*
 * Receives the outcome of an AppsFlyer in-app purchase validation request.
 */
package com.galtetec.appsflyersdk.callback;

public interface PurchaseValidationCallback {
    void onValidationSuccess();
    void onValidationFailure(String errorMessage);
}
