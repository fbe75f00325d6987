package ads;

import android.util.Log;

public final class FirstInterstitialCallback extends e1.f_2 {
    public final FirstInterstitialLoader.LoadCallback holder;

    public FirstInterstitialCallback(FirstInterstitialLoader.LoadCallback holder) {
        super();
        this.holder = holder;
    }

    /**
     * The failed ad is dropped, then a new load starts with the stored activity.
     */
    @Override
    public final void k(n4.a_2 adError) {
        // Called when ad fails to show
        FirstInterstitialLoader.LoadCallback holder = this.holder;
        holder.owner.interstitialAd = null;
        Log.d("TAG", "The ad 1 failed to show.");
        holder.owner.loadAd(holder.activity);
    }

    /**
     * The dismissed ad is dropped before the next load starts.
     */
    @Override
    public final void i() {
        // Called when ad is dismissed
        FirstInterstitialLoader.LoadCallback holder = this.holder;
        holder.owner.interstitialAd = null;
        Log.d("TAG", "The ad 1 was dismissed.");
        holder.owner.loadAd(holder.activity);
        holder.owner.getClass();
    }
}
