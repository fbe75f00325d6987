// Stand-in for the ad SDK's FullScreenContentCallback (the SDK is not rebuilt; see README).
package com.google.android.gms.ads;

/**
 * The SDK's class also has onAdShowedFullScreenContent, onAdImpression and onAdClicked, which this
 * stub leaves out.
 */
public abstract class FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
