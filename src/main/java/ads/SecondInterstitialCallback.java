package ads;

import android.app.Activity;
import android.util.Log;

public final class SecondInterstitialCallback extends e1.f_2 {
    public final SecondInterstitialLoader.LoadCallback holder;

    public SecondInterstitialCallback(SecondInterstitialLoader.LoadCallback holder) {
        super();
        this.holder = holder;
    }

    /**
     * The failed ad is dropped, then a new load starts with the stored activity.
     */
    @Override
    public final void k(n4.a_2 adError) {
        // Called when ad fails to show
        SecondInterstitialLoader.LoadCallback holder = this.holder;
        holder.owner.interstitialAd = null;
        Log.d("TAG", "The ad 2 failed to show.");
        holder.owner.loadAd(holder.activity);
    }

    /**
     * The dismissed ad is dropped before the next load starts.
     */
    @Override
    public final void i() {
        // Called when ad is dismissed
        SecondInterstitialLoader.LoadCallback holder = this.holder;
        holder.owner.interstitialAd = null;
        Log.d("TAG", "The ad 2 was dismissed.");
        Activity activity = holder.activity;
        SecondInterstitialLoader owner = holder.owner;
        owner.loadAd(activity);
        owner.getClass();
    }
}
