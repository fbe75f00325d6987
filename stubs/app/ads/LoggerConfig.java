// Stand-in for the ad SDK's internal dependency-graph types that app/ads uses (the SDK is not
// rebuilt; see README): a graph node.
package app.ads;

public class LoggerConfig extends Node {
    public LoggerConfig(Object... dependencies) {
        super(dependencies);
    }
}
