// Stand-in for Google Play Billing, written under the one-letter names that this project calls:
// the parameters of a product query, and their builder.
package com.android.billingclient.api;

import java.util.List;

public class n {
    List<String> productIds;
    String type;

    public static a_2 d() {
        return new a_2();
    }

    public static class a_2 {
        private final n params = new n();

        /** The product ids. */
        public a_2 a(List<String> productIds) {
            params.productIds = productIds;
            return this;
        }

        /** The product type, "inapp" or "subs". */
        public a_2 a(String type) {
            params.type = type;
            return this;
        }

        public n a() {
            return params;
        }
    }
}
