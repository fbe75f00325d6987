/*
 * Saves the chosen hour format when the time radio group changes. The 12-hour button stores 0 and
 * the 24-hour button stores 1 under SETTING_SCREEN_HOURFORMAT, the same encoding SettingsFragment
 * reads back.
 */
package app.clock;

import android.widget.RadioGroup;

import com.brivotro.schue.R;

public final class HourFormatListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment settings;

    public HourFormatListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rd_12:
                this.settings.editor.remove("SETTING_SCREEN_HOURFORMAT");
                this.settings.editor.putInt("SETTING_SCREEN_HOURFORMAT", 0);
                break;
            case R.id.rd_24:
                this.settings.editor.remove("SETTING_SCREEN_HOURFORMAT");
                this.settings.editor.putInt("SETTING_SCREEN_HOURFORMAT", 1);
                break;
            default:
                // Any other id returns before apply, so nothing is written.
                return;
        }
        this.settings.editor.apply();
    }
}
