// Stand-in for the ad SDK's internal dependency-graph types that app/ads uses (the SDK is not
// rebuilt; see README): a graph node.
package app.ads;

public class EncodingProvider extends Node {
    public EncodingProvider(Object... dependencies) {
        super(dependencies);
    }
}
