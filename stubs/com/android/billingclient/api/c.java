// Stand-in for Google Play Billing, written under the one-letter names that this project calls:
// the billing client. Google Play, a billing service, is not rebuilt: purchases are kept in memory.
// Unpaid by default: a launched flow is canceled, unless a test's own call to testPayNextFlow() has
// made the next one paid. Results are reported on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class c {
    private static final g OK = new g(0, "");
    private static final List<k> owned = new ArrayList<>();
    private static boolean nextFlowPaid;
    private static int lastToken;

    private final l purchasesListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private c(l purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static a a(Context context) {
        return new a();
    }

    public static class a {
        private l purchasesListener;

        /** The listener of purchases. */
        public a a(l purchasesListener) {
            this.purchasesListener = purchasesListener;
            return this;
        }

        /** Allows pending purchases. */
        public a a() {
            // Does nothing in this stub, whereas the public builder's method enables pending
            // purchases.
            return this;
        }

        public c b() {
            return new c(purchasesListener);
        }
    }

    /** For tests only: the next launched purchase flow is paid. */
    public static void testPayNextFlow() {
        nextFlowPaid = true;
    }

    /** Connects. */
    public void a(final e listener) {
        // Always answers OK and never reports a disconnect in this stub, whereas a real connection
        // can fail or drop.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.a(OK);
            }
        });
    }

    /** Queries products: one for each non-empty id. */
    public void a(n params, final o listener) {
        final List<m> products = new ArrayList<>();
        // Any non-empty id becomes a product here, whereas Google Play returns only the products
        // configured for the app.
        for (String productId : params.productIds) {
            if (productId != null && !productId.isEmpty()) {
                products.add(new m(productId, params.type));
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.a(OK, products);
            }
        });
    }

    /** Launches the purchase flow; its result reaches the purchases listener. */
    public g a(Activity activity, final f params) {
        // No purchase screen is shown in this stub, and the flow ends only as canceled or paid,
        // never as pending.
        final boolean paid = nextFlowPaid;
        nextFlowPaid = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!paid) {
                    purchasesListener.a(new g(1, "User canceled"), null);
                    return;
                }
                k purchase = new k(params.product.productId, params.product.type, "token-" + ++lastToken);
                owned.add(purchase);
                purchasesListener.a(OK, Collections.singletonList(purchase));
            }
        });
        return OK;
    }

    /** Acknowledges the owned purchase of the token. */
    public void a(a_2 params, final b listener) {
        k purchase = find(params.purchaseToken);
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        final g result = purchase != null ? OK : notOwned();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.a(result);
            }
        });
    }

    /** Consumes the owned purchase of the token. */
    public void a(final h params, final i listener) {
        k purchase = find(params.purchaseToken);
        owned.remove(purchase);
        final g result = purchase != null ? OK : notOwned();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.a(result, params.purchaseToken);
            }
        });
    }

    /** The owned purchases of the type. */
    public k.a_2 a(String type) {
        List<k> purchases = new ArrayList<>();
        for (k purchase : owned) {
            if (purchase.type.equals(type)) {
                purchases.add(purchase);
            }
        }
        return new k.a_2(OK, purchases);
    }

    private static k find(String purchaseToken) {
        for (k purchase : owned) {
            if (purchase.b().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    private static g notOwned() {
        return new g(8, "Item not owned");
    }
}
