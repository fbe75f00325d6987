/*
 * Static-only helper; the private constructor blocks instances.
 */
package app.textappearance;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    /** The theme's value for the attribute, or null when the theme does not set it. */
    public static TypedValue resolveAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        // Passing true resolves references, so an attribute that points at another resource yields
        // the final data.
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }
}
