// Stand-in for Google Play Billing, written under the one-letter names that this project calls:
// the listener of purchases made through a launched flow.
package com.android.billingclient.api;

import java.util.List;

public interface l {
    void a(g result, List<k> purchases);
}
