// Stand-in for Google Play Billing, written under the one-letter names that this project calls:
// the parameters of an acknowledgement, and their builder.
package com.android.billingclient.api;

public class a_2 {
    String purchaseToken;

    public static a b() {
        return new a();
    }

    public static class a {
        private final a_2 params = new a_2();

        /** The purchase's token. */
        public a a(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public a_2 a() {
            return params;
        }
    }
}
