// Stand-in for Google Play Billing, written under the one-letter names that this project calls:
// the parameters of a consumption, and their builder.
package com.android.billingclient.api;

public class h {
    String purchaseToken;

    public static a b() {
        return new a();
    }

    public static class a {
        private final h params = new h();

        /** The purchase's token. */
        public a a(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public h a() {
            return params;
        }
    }
}
