// Stand-in for the ad SDK's LoadAdError (the SDK is not rebuilt; see README).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The SDK's "no fill" error code: no ad network is reachable here. */
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
