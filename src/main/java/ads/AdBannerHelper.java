/*
 * Builds a fresh banner view on each call and wires it up in order: a BannerAdHolder collects the
 * activity, frame, view and a visibility listener, a BannerAdCallback is set as the view's ad
 * listener for that holder, and only then is the load request sent.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import adrequest.AdLoadRequest;

public final class AdBannerHelper {
    private AdBannerHelper() {
    }

    /**
     * Loads a banner into the frame; the container shows once an ad is ready.
     */
    public static void showBanner(Activity activity, RelativeLayout frame, LinearLayout container) {
        BannerAdHolder holder = new BannerAdHolder();
        holder.activity = activity;
        // The holder's container is the frame; the separate container argument is reached only
        // through the listener below.
        holder.container = frame;
        holder.adView = new AdView(activity);
        holder.listener = new BannerAdHolder.Listener() {
            @Override
            public void onAdCleared() {
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdReady() {
                container.setVisibility(View.VISIBLE);
            }
        };
        holder.adView.setAdListener(new BannerAdCallback(holder));
        holder.adView.loadAd(new AdLoadRequest(new AdLoadRequest.AdLoadRequestBuilder()));
    }
}
