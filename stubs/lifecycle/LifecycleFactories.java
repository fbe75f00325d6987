// Stand-in for the ad SDK's internal dependency-graph types that app/ads uses (the SDK is not
// rebuilt; see README): a module of its graph.
package lifecycle;

public class LifecycleFactories {
    public static final Object eventListenerFactory = new Object();

    public static final Object stateFactory = new Object();
}
