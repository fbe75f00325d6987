// Stand-in for the ad SDK's internal dependency-graph types that app/ads uses (the SDK is not
// rebuilt; see README): the provider interface every graph node implements.
package app.ads;

public interface ValueProvider {
    Object get();
}
