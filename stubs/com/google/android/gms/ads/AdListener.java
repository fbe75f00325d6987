// Stand-in for the ad SDK's AdListener (the SDK is not rebuilt; see README).
package com.google.android.gms.ads;

/**
 * Only these two callbacks exist here; the SDK's AdListener also has onAdOpened, onAdClosed,
 * onAdClicked and onAdImpression.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
