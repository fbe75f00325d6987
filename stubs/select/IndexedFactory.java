// Stand-in for the ad SDK's internal dependency-graph types that app/ads uses (the SDK is not
// rebuilt; see README): a module of its graph.
package select;

public class IndexedFactory {
    public IndexedFactory(Object... dependencies) {
    }
}
