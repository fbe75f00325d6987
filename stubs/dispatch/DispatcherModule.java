// Stand-in for the ad SDK's internal dependency-graph types that app/ads uses (the SDK is not
// rebuilt; see README): a module of its graph.
package dispatch;

import app.ads.UserAgentSource;

public class DispatcherModule {
    public static final Object requestFormat = new Object();

    public static final Object pingRule = new Object();

    public static final Object responseTimer = new Object();

    public static final UserAgentSource userAgentSource = new UserAgentSource();
}
