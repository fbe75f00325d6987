/*
 * Static entry point over two shared interstitial loaders and the ads-package banner helper.
 * initialize must run first so the loaders' load callbacks can fill their ad fields, which
 * navigate reads later.
 */
package adhelper;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import ads.FirstInterstitialLoader;
import ads.SecondInterstitialLoader;
import adloader.InterstitialLoader;

/**
 * The entry screens' ad helper: preloads two interstitials, shows a loaded one on navigation.
 */
public final class AdBannerHelper {
    public static final FirstInterstitialLoader first = new FirstInterstitialLoader();
    public static final SecondInterstitialLoader second = new SecondInterstitialLoader();

    private AdBannerHelper() {
    }

    public static void initialize(Activity activity) {
        first.loadAd(activity);
        second.loadAd(activity);
    }

    public static void loadBanner(Activity activity, RelativeLayout frame, LinearLayout container) {
        // Only delegates; the ads-package class has the same simple name, so the full name is
        // needed.
        ads.AdBannerHelper.showBanner(activity, frame, container);
    }

    public static void navigate(Activity activity, Intent intent) {
        // Prefers the first loader's ad; with neither loaded, the intent still starts with no ad
        // shown.
        InterstitialLoader ad = first.interstitialAd != null ? first.interstitialAd : second.interstitialAd;
        if (ad != null) {
            ad.show(activity);
        }
        activity.startActivity(intent);
    }
}
