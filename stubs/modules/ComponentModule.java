// Stand-in for the ad SDK's internal dependency-graph types that app/ads uses (the SDK is not
// rebuilt; see README): a module of its graph.
package modules;

public class ComponentModule {
    public static final Object privacyRule = new Object();

    public static final Object loaderFactory = new Object();
}
