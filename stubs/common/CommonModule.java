// Stand-in for the ad SDK's internal dependency-graph types that app/ads uses (the SDK is not
// rebuilt; see README): a module of its graph.
package common;

public class CommonModule {
    public static final Object loaderFactory = new Object();

    public static final Object mainExecutor = new Object();

    public static final Object firstPartyConfig = new Object();
}
