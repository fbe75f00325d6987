// Stand-in for the ad SDK's internal dependency-graph types that app/ads uses (the SDK is not
// rebuilt; see README): a graph node.
package app.ads;

public class FormatProvider extends Node {
    public FormatProvider(Object... dependencies) {
        super(dependencies);
    }
}
