package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * No field is set here; the callbacks read them without null checks.
 */
public final class BannerAdHolder {
    public Activity activity;
    public RelativeLayout container;
    public n4.g adView;
    public Listener listener;

    public interface Listener {
        void onAdCleared();
        void onAdReady();
    }
}
