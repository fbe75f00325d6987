/*
 * Plain mutable bundle of activity, container, AdView and listener that BannerAdCallback reads
 * when a banner loads.
 */
package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

public final class BannerAdHolder {
    public Activity activity;
    public RelativeLayout container;
    public AdView adView;
    public Listener listener;

    public interface Listener {
        void onAdCleared();
        void onAdReady();
    }
}
