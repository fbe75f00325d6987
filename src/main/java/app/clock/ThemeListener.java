package app.clock;

import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.brivotro.schue.R;

public final class ThemeListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment settings;

    public ThemeListener(SettingsFragment settings) {
        this.settings = settings;
    }

    /**
     * The stored value and the night mode differ: day stores 1 and sets MODE_NIGHT_NO, while
     * night stores 0 but sets MODE_NIGHT_YES. Other ids save nothing.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rd_day) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            this.settings.editor.remove("SETTING_SCREEN_THEMEFORMAT");
            this.settings.editor.putInt("SETTING_SCREEN_THEMEFORMAT", 1);
        } else if (checkedId == R.id.rd_night) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            this.settings.editor.remove("SETTING_SCREEN_THEMEFORMAT");
            this.settings.editor.putInt("SETTING_SCREEN_THEMEFORMAT", 0);
        } else {
            return;
        }
        this.settings.editor.apply();
    }
}
