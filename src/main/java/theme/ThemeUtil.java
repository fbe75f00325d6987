package theme;

import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeUtil {
    private ThemeUtil() {
    }

    /** Sets the app's night mode: an AppCompatDelegate MODE_NIGHT_* value (1 day, 2 night). */
    public static void setTheme(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
