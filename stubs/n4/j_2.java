// Stand-in for the ad SDK's LoadAdError (the SDK is not rebuilt; see README).
package n4;

public class j_2 extends a_2 {
    /** The SDK's "no fill" error code: no ad network is reachable here. */
    public static final int NO_FILL = 3;

    public j_2(int code, String message) {
        super(code, message);
    }
}
