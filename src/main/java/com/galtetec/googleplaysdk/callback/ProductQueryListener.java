/*
 * Receives stored in-app purchases, or a message when none are found.
 */
package com.galtetec.googleplaysdk.callback;

import com.android.billingclient.api.k;

import java.util.List;

public interface ProductQueryListener {
    void onProductsLoaded(List<k> products);
    void onProductError(String message);
}
