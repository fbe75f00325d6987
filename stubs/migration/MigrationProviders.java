// Stand-in for the ad SDK's internal dependency-graph types that app/ads uses (the SDK is not
// rebuilt; see README): a module of its graph.
package migration;

public class MigrationProviders {
    public static final Object signals = new Object();
}
