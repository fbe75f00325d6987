// Stand-in for the ad SDK's AdError (the SDK is not rebuilt; see README).
package com.google.android.gms.ads;

public class AdError {
    /**
     * Code and message are public fields here, with no domain, where the SDK's AdError gives them
     * through getCode, getMessage and getDomain.
     */
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + " }";
    }
}
