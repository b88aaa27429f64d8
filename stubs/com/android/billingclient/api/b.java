// Stand-in for Google Play Billing, written under the one-letter names that this project calls:
// the listener of an acknowledgement.
package com.android.billingclient.api;

public interface b {
    void a(g result);
}
