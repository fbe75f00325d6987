// Stand-in for the ad SDK's banner AdView (the SDK is not rebuilt; see README). It shows nothing,
// and every load reports no fill to its listener, since no ad network is reachable.
package n4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import adrequest.AdLoadRequest;

public class g extends View {
    private c_2 listener;

    public g(Context context) {
        super(context);
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void loadAd(AdLoadRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.b(new j_2(j_2.NO_FILL, "No fill."));
            }
        });
    }
}
