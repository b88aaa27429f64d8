// Stand-in for Google Play Billing, written under the one-letter names that this project calls:
// a product that a query found.
package com.android.billingclient.api;

public class m {
    final String productId;
    final String type;

    m(String productId, String type) {
        this.productId = productId;
        this.type = type;
    }
}
