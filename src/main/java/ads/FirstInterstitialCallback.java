/*
 * Full-screen callback for the first interstitial: whether the ad fails to show or is dismissed,
 * it nulls the owner's interstitialAd, logs, and calls the owner's loadAd with the holder's
 * activity.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FirstInterstitialCallback extends FullScreenContentCallback {
    public final FirstInterstitialLoader.LoadCallback holder;

    public FirstInterstitialCallback(FirstInterstitialLoader.LoadCallback holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show
        holder.owner.interstitialAd = null;
        Log.d("TAG", "The ad 1 failed to show.");
        // Called after the reference is cleared, so loadAd runs with interstitialAd already null.
        holder.owner.loadAd(holder.activity);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed
        holder.owner.interstitialAd = null;
        Log.d("TAG", "The ad 1 was dismissed.");
        holder.owner.loadAd(holder.activity);
    }
}
