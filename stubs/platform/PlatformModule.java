// Stand-in for the ad SDK's internal dependency-graph types that app/ads uses (the SDK is not
// rebuilt; see README): a module of its graph.
package platform;

import app.ads.FormatProvider;

public class PlatformModule {
    public static final Object signalFactory = new Object();

    public static final Object contextFactory = new Object();

    public static final FormatProvider formatProvider = new FormatProvider();
}
