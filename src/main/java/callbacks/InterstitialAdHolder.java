/*
 * SplashActivity passes this as its interstitial load callback and it holds that activity, so
 * every outcome can call its openNextScreen.
 */
package callbacks;

import com.brivotro.analogdigital.splashAds.SplashActivity;

import adloader.InterstitialLoader;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * The splash's interstitial load callback: the splash moves on when the load fails, or once the
 * loaded ad is dismissed or fails to show.
 */
public final class InterstitialAdHolder extends InterstitialLoader.LoadCallback {
    public final SplashActivity activity;

    public InterstitialAdHolder(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialLoader ad) {
        // Set before show, so the dismiss and show-failure events already have a listener when
        // they fire.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                activity.openNextScreen();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                activity.openNextScreen();
            }
        });
        // Shown right away over the splash activity, which waits until one of the events above
        // fires.
        ad.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.openNextScreen();
    }
}
