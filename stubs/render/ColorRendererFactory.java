// Stand-in for the ad SDK's internal dependency-graph types that app/ads uses (the SDK is not
// rebuilt; see README): a module of its graph.
package render;

public class ColorRendererFactory {
    public static final Object signalFactory = new Object();

    public static final Object stateFactory = new Object();

    public static final Object colorEntry = new Object();

    public static final Object slotEntry = new Object();
}
