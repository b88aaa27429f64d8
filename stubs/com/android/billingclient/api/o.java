// Stand-in for Google Play Billing, written under the one-letter names that this project calls:
// the listener of a product query.
package com.android.billingclient.api;

import java.util.List;

public interface o {
    void a(g result, List<m> products);
}
