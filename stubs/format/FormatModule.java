// Stand-in for the ad SDK's internal dependency-graph types that app/ads uses (the SDK is not
// rebuilt; see README): a module of its graph.
package format;

import app.ads.EncodingProvider;

public class FormatModule {
    public static final EncodingProvider encodingProvider = new EncodingProvider();

    public static final Object formatFactory = new Object();
}
