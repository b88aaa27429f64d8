// Stand-in for Google Play Billing, written under the one-letter names that this project calls:
// the listener of a consumption.
package com.android.billingclient.api;

public interface i {
    void a(g result, String purchaseToken);
}
