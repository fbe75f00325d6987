/*
 * Reacts to banner load events: on success it tells the holder's listener and places the holder's
 * AdView, centered horizontally, into the holder's container; on failure it only logs the error.
 */
package ads;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdCallback extends AdListener {
    public final BannerAdHolder holder;

    @Override
    public final void onAdLoaded() {
        holder.listener.onAdReady();

        // Empties the container first so the banner ends up as its only child.
        holder.container.removeAllViews();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        holder.container.addView(holder.adView, params);
    }

    public BannerAdCallback(BannerAdHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("BannerAdClass", "onAdFailedToLoad: " + loadAdError.toString());
    }
}
