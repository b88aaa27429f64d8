/*
 * Receives an acknowledged purchase, or a result code and message on failure.
 */
package com.galtetec.googleplaysdk.callback;

import com.android.billingclient.api.k;

public interface PurchaseResultListener {
    void onPurchased(k purchase);
    void onPurchaseError(int resultCode, String message);
}
