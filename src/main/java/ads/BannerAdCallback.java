package ads;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class BannerAdCallback extends n4.c_2 {
    public final BannerAdHolder holder;

    /**
     * The listener is notified before the container is changed.
     */
    @Override
    public final void d() {
        BannerAdHolder holder = this.holder;
        holder.listener.onAdReady();

        // Clearing first leaves at most this ad view in the container, and detaches adView if it
        // was added earlier.
        holder.container.removeAllViews();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        RelativeLayout toolbar = holder.container;
        n4.g adView = holder.adView;
        toolbar.addView(adView, params);
    }

    public BannerAdCallback(BannerAdHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void b(n4.j_2 loadAdError) {
        BannerAdHolder holder = this.holder;
        holder.getClass();
        // A failure is only logged; the container keeps its views and the listener is not called.
        Log.e("BannerAdClass", "onAdFailedToLoad: " + loadAdError.toString());
    }
}
