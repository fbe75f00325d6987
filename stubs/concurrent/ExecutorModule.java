// Stand-in for the ad SDK's internal dependency-graph types that app/ads uses (the SDK is not
// rebuilt; see README): a module of its graph.
package concurrent;

import app.ads.ExecutorProvider;

public class ExecutorModule {
    public static final ExecutorProvider backgroundExecutor = new ExecutorProvider();
}
