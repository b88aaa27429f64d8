// Stand-in for Google Play Billing, written under the one-letter names that this project calls:
// a purchase, and (a_2) the result of a query of owned purchases. It carries no Google signature:
// its signature is a plain placeholder.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class k {
    private final String productId;
    private final String purchaseToken;
    final String type;
    private final long purchaseTime = System.currentTimeMillis();
    boolean acknowledged;

    public k(String productId, String type, String purchaseToken) {
        this.productId = productId;
        this.type = type;
        this.purchaseToken = purchaseToken;
    }

    /** The product id. */
    public String a() {
        return productId;
    }

    /** The purchase token. */
    public String b() {
        return purchaseToken;
    }

    /** The state: 1 purchased. */
    public int c() {
        // Always 1 in this stub, whereas a real purchase can also report a pending or unspecified
        // state.
        return 1;
    }

    /** Acknowledged. */
    public boolean d() {
        return acknowledged;
    }

    /** The purchase's JSON. */
    public String e() {
        try {
            // Three fields only; Google Play's purchase JSON also holds the order id, package name
            // and purchase state.
            return new JSONObject().put("productId", productId).put("purchaseToken", purchaseToken)
                    .put("purchaseTime", purchaseTime).toString();
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** The signature: a placeholder, never a real one. */
    public String f() {
        return "stand-in-signature";
    }

    public static class a_2 {
        private final g result;
        private final List<k> purchases;

        a_2(g result, List<k> purchases) {
            this.result = result;
            this.purchases = purchases;
        }

        public g a() {
            return result;
        }

        public List<k> b() {
            return purchases;
        }
    }
}
