// Stand-in for AdMob's ad error; only what this project calls.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final AdError cause;

    public AdError(int code, String message, AdError cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public AdError getCause() {
        return cause;
    }

    @Override
    public String toString() {
        // AdMob's version also prints domain and cause, as JSON.
        return "{ Code: " + code + ", Message: " + message + " }";
    }
}
