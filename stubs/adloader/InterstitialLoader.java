// Stand-in for the ad SDK's InterstitialAd (the SDK is not rebuilt; see README). No ad network is
// reachable, so every load reports no fill to its callback and no ad is ever handed out.
package adloader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adrequest.AdLoadRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialLoader {
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public static void load(Context context, String adUnitId, AdLoadRequest request, LoadCallback callback) {
        // Always posts a NO_FILL failure and ignores its arguments, whereas the SDK's load fetches
        // an ad and may call onAdLoaded.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No fill.")));
    }

    /** The SDK's InterstitialAdLoadCallback. */
    public abstract static class LoadCallback {
        public void onAdLoaded(InterstitialLoader ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
