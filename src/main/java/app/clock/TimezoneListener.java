/*
 * Stores the time zone switch state under SETTING_SCREEN_TIMEZONE as 1 when checked and 0 when
 * unchecked, the encoding SettingsFragment uses to restore the switch.
 */
package app.clock;

import android.widget.CompoundButton;

public final class TimezoneListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment settings;

    public TimezoneListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            this.settings.editor.remove("SETTING_SCREEN_TIMEZONE");
            this.settings.editor.putInt("SETTING_SCREEN_TIMEZONE", 0);
        } else {
            this.settings.editor.remove("SETTING_SCREEN_TIMEZONE");
            this.settings.editor.putInt("SETTING_SCREEN_TIMEZONE", 1);
        }
        // Both branches reach apply, which commits the shared editor's change asynchronously.
        this.settings.editor.apply();
    }
}
