/*
 * Static one-call wrapper that sets the playback type on a PlaybackMetrics builder.
 */
package app.textappearance;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper {
    public static void setPlaybackType(PlaybackMetrics.Builder builder, int playbackType) {
        builder.setPlaybackType(playbackType);
    }
}
