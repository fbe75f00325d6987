// Stand-in for the ad SDK's InterstitialAd (the SDK is not rebuilt; see README). No ad network is
// reachable, so every load reports no fill to its callback and no ad is ever handed out.
package adloader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adrequest.AdLoadRequest;
import e1.f_2;
import n4.j_2;

public abstract class InterstitialLoader {
    public abstract void setFullScreenContentCallback(f_2 callback);

    public abstract void show(Activity activity);

    public static void load(Context context, String adUnitId, AdLoadRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new j_2(j_2.NO_FILL, "No fill.")));
    }

    /** The SDK's InterstitialAdLoadCallback. */
    public abstract static class LoadCallback {
        public void onAdLoaded(InterstitialLoader ad) {
        }

        public void onAdFailedToLoad(j_2 loadAdError) {
        }
    }
}
