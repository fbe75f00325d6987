// Stand-in for the ad SDK's AdRequest and its builder (the SDK is not rebuilt; see README).
package adrequest;

public class AdLoadRequest {
    /**
     * The builder is ignored here, unlike the SDK's request, which takes its settings from it.
     */
    public AdLoadRequest(AdLoadRequestBuilder builder) {
    }

    public static class AdLoadRequestBuilder {
    }
}
