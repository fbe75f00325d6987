/*
 * Static helpers for the clock screens and widgets: two time formatters, a builder for today's
 * time in milliseconds, a minutes count, and two colour helpers for themed views. Each formatter
 * call creates its own SimpleDateFormat, so no formatter instance is shared between calls.
 */
package util;

import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import app.textappearance.ThemeAttrs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Time formatting shared by the clock screens and widgets, and the themed radio button's colours. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** The current time in the given zone, with the given pattern. */
    public static String formatCurrentTime(String timezoneId, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // TimeZone.getTimeZone returns GMT for an unknown id, so a bad id shows GMT time instead
        // of throwing.
        format.setTimeZone(TimeZone.getTimeZone(timezoneId));
        return format.format(new Date());
    }

    /** A time in milliseconds, in the device's zone, with the given pattern. */
    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Today at hour:minute in the device's zone, in milliseconds. */
    public static long timeInMillis(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Only the time fields are changed and the date stays today's, so the result can lie in
        // the past. For example, 08:00 asked for at 10:00 gives this morning.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Minutes since midnight. */
    public static int toMinutes(int hour, int minute) {
        // For example, 13:45 gives 13 * 60 + 45 = 825.
        return hour * 60 + minute;
    }

    /** The colour the view's theme sets for the attribute; throws when the theme has none. */
    public static int getAttrColor(View view, int attr) {
        TypedValue value = ThemeAttrs.resolveAttribute(view.getContext(), attr);
        if (value == null) {
            throw new IllegalArgumentException("The theme sets no colour for attribute " + attr);
        }
        // A non-zero resourceId means the attribute points at a colour resource, which is resolved
        // through the view's context. Otherwise data holds the ARGB value itself.
        return value.resourceId != 0 ? ContextCompat.getColor(view.getContext(), value.resourceId) : value.data;
    }

    /** The foreground colour at the given opacity, laid over the background colour. */
    public static int layerColor(float alpha, int background, int foreground) {
        // The foreground's own alpha is scaled, not replaced. An opaque foreground at 0.5 gets
        // round(255 * 0.5) = 128, and compositeColors then lays that over the background.
        int overlay = ColorUtils.setAlphaComponent(foreground, Math.round(android.graphics.Color.alpha(foreground) * alpha));
        return ColorUtils.compositeColors(overlay, background);
    }
}
