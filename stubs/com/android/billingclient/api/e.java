// Stand-in for Google Play Billing, written under the one-letter names that this project calls:
// the listener of the client's connection.
package com.android.billingclient.api;

public interface e {
    /** Set-up finished. */
    void a(g result);

    /** Disconnected. */
    void a();
}
