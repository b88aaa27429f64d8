/*
 * Reports whether a consume request succeeded, with a failure message otherwise.
 */
package com.galtetec.googleplaysdk.callback;

public interface BillingStatusCallback {
    void onSuccess();
    void onFailure(String message);
}
