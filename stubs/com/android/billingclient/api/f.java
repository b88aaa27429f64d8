// Stand-in for Google Play Billing, written under the one-letter names that this project calls:
// the parameters of a purchase flow, and their builder.
package com.android.billingclient.api;

public class f {
    m product;

    public static a j() {
        return new a();
    }

    public static class a {
        private final f params = new f();

        /** The product to buy. */
        public a a(m product) {
            params.product = product;
            return this;
        }

        public f a() {
            return params;
        }
    }
}
