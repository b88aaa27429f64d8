// Stand-in for Google Play Billing, written under the one-letter names that this project calls:
// a result: response code and debug message.
package com.android.billingclient.api;

public class g {
    private final int code;
    private final String message;

    public g(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The response code: 0 OK, 1 user canceled, 8 item not owned. */
    public int a() {
        return code;
    }

    /** The debug message. */
    public String b() {
        return message;
    }
}
