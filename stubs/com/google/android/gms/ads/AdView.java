// Stand-in for the ad SDK's banner AdView (the SDK is not rebuilt; see README). It shows nothing,
// and every load reports no fill to its listener, since no ad network is reachable.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import adrequest.AdLoadRequest;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdLoadRequest request) {
        // The listener is read when the posted task runs, so one set just after loadAd still gets
        // the failure; the SDK's AdView sends a real request.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No fill."));
            }
        });
    }
}
