/*
 * Static-only helper that maps the device's font weight setting onto a typeface.
 */
package app.textappearance;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

public final class TypefaceResolver {
    private TypefaceResolver() {
    }

    /**
     * The typeface with the user's font weight adjustment (API 31+) applied, or null when there is
     * none to apply.
     */
    public static Typeface resolveTypeface(Configuration configuration, Typeface typeface) {
        // Below API 31, Configuration has no fontWeightAdjustment, so the version test must come
        // first.
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED
                && configuration.fontWeightAdjustment != 0 && typeface != null) {
            // Clamped to 1..1000: weight 400 with +300 gives 700, while 900 with +300 is capped at
            // 1000.
            int weight = Math.min(Math.max(typeface.getWeight() + configuration.fontWeightAdjustment, 1), 1000);
            return Typeface.create(typeface, weight, typeface.isItalic());
        }
        return null;
    }
}
