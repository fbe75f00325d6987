// Stand-in for the ad SDK's internal dependency-graph types that app/ads uses (the SDK is not
// rebuilt; see README): a module of its graph.
package signals;

import app.ads.SignalConfig;

public class SignalDefaults {
    public static final SignalConfig config = new SignalConfig();

    public static final Object format = new Object();
}
