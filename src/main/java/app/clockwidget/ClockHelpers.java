/*
 * Static wrappers, each around one platform call: loading the dial drawable from a context,
 * reading a codec exception's diagnostic text, and checking a network for a cellular transport.
 */
package app.clockwidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.net.NetworkCapabilities;

import com.brivotro.schue.R;

public final class ClockHelpers {
    public static Drawable getDialDrawable(Context context) {
        return context.getDrawable(R.drawable.ic_dial);
    }

    public static String getDiagnosticInfo(MediaCodec.CodecException codecException) {
        return codecException.getDiagnosticInfo();
    }

    public static boolean hasCellularTransport(NetworkCapabilities networkCapabilities) {
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }
}
