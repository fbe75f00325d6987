// Stand-in for the ad SDK's internal dependency-graph types that app/ads uses (the SDK is not
// rebuilt; see README): a module of its graph.
package base;

public class BaseModule {
    public static final Object platformProvider = new Object();

    public static final Object rendererEntry = new Object();

    public static final Object adRegistry = new Object();

    public static final Object formatRegistry = new Object();
}
