// Stand-in for the ad SDK's AdListener (the SDK is not rebuilt; see README).
package n4;

public abstract class c_2 {
    /** The ad loaded. */
    public void d() {
    }

    /** The ad failed to load. */
    public void b(j_2 loadAdError) {
    }
}
