// Stand-in for the ad SDK's FullScreenContentCallback (the SDK is not rebuilt; see README).
package e1;

public abstract class f_2 {
    /** The ad failed to show. */
    public void k(n4.a_2 adError) {
    }

    /** The ad was dismissed. */
    public void i() {
    }
}
