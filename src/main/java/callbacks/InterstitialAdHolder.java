package callbacks;

import com.brivotro.analogdigital.splashAds.SplashActivity;

import adloader.InterstitialLoader;
import n4.j_2;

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
        ad.setFullScreenContentCallback(new e1.f_2() {
            @Override
            public void k(n4.a_2 adError) {
                activity.openNextScreen();
            }

            @Override
            public void i() {
                activity.openNextScreen();
            }
        });
        ad.show(activity);
    }

    @Override
    public void onAdFailedToLoad(j_2 loadAdError) {
        activity.openNextScreen();
    }
}
