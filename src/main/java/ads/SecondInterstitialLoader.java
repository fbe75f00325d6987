/*
 * Requests one interstitial and exposes the result in the public interstitialAd field.
 * LoadCallback writes the ad there on success and null on failure, so a reader sees null until
 * some load has succeeded.
 */
package ads;

import android.app.Activity;

import adloader.InterstitialLoader;
import adrequest.AdLoadRequest;
import com.google.android.gms.ads.LoadAdError;

/** Keeps one interstitial loaded; SecondInterstitialCallback reloads it after each showing. */
public final class SecondInterstitialLoader {
    public InterstitialLoader interstitialAd;

    public void loadAd(Activity activity) {
        InterstitialLoader.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdLoadRequest(new AdLoadRequest.AdLoadRequestBuilder()), new LoadCallback(this, activity));
    }

    public static final class LoadCallback extends InterstitialLoader.LoadCallback {
        public final SecondInterstitialLoader owner;
        /**
         * Held with owner so the full-screen callback, built from this object, has both at hand.
         */
        public final Activity activity;

        public LoadCallback(SecondInterstitialLoader owner, Activity activity) {
            this.owner = owner;
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(InterstitialLoader ad) {
            owner.interstitialAd = ad;
            ad.setFullScreenContentCallback(new SecondInterstitialCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Failure also clears an ad that an earlier load stored.
            owner.interstitialAd = null;
        }
    }
}
