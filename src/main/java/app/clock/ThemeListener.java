package app.clock;

import android.widget.RadioGroup;

import com.brivotro.schue.R;

import theme.ThemeUtil;

public final class ThemeListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment settings;

    public ThemeListener(SettingsFragment settings) {
        this.settings = settings;
    }

    /**
     * The stored value and the theme code differ: day stores 1 and sets theme 1, while night
     * stores 0 but sets theme 2. Other ids save nothing.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int i2 = 1;
        if (checkedId == R.id.rd_day) {
            ThemeUtil.setTheme(i2);
            this.settings.editor.remove("SETTING_SCREEN_THEMEFORMAT");
            this.settings.editor.putInt("SETTING_SCREEN_THEMEFORMAT", 1);
        } else if (checkedId == R.id.rd_night) {
            ThemeUtil.setTheme(2);
            this.settings.editor.remove("SETTING_SCREEN_THEMEFORMAT");
            this.settings.editor.putInt("SETTING_SCREEN_THEMEFORMAT", 0);
        } else {
            return;
        }
        this.settings.editor.apply();
    }
}
