package app.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.brivotro.schue.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private AppCompatActivity host;

    /**
     * Opens the page in a new host that handles night-mode changes itself, as a host declaring
     * uiMode in its configChanges does, so a theme change does not recreate it under the test.
     */
    private SettingsFragment open() {
        ActivityInfo info = new ActivityInfo();
        info.name = AppCompatActivity.class.getName();
        info.packageName = RuntimeEnvironment.getApplication().getPackageName();
        info.configChanges = ActivityInfo.CONFIG_UI_MODE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SettingsFragment fragment = new SettingsFragment();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private SharedPreferences prefs() {
        return host.getSharedPreferences("PREF_SETTINGS", Context.MODE_PRIVATE);
    }

    @Test
    public void settingsAreStoredAndShownAgain() {
        SettingsFragment page = open();
        assertTrue(page.hour12Button.isChecked());
        page.hour24Button.performClick();
        assertEquals(1, prefs().getInt("SETTING_SCREEN_HOURFORMAT", -1));
        assertTrue(((RadioButton) open().view.findViewById(R.id.rd_24)).isChecked());

        page = open();
        page.dayButton.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(1, prefs().getInt("SETTING_SCREEN_THEMEFORMAT", -1));
        page = open();
        page.nightButton.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(0, prefs().getInt("SETTING_SCREEN_THEMEFORMAT", -1));

        page = open();
        assertTrue(page.timezoneSwitch.isChecked());
        page.timezoneSwitch.performClick();
        assertEquals(0, prefs().getInt("SETTING_SCREEN_TIMEZONE", -1));
        assertFalse(open().timezoneSwitch.isChecked());
    }

    @Test
    public void rateShareAndPrivacyStartTheirIntents() {
        SettingsFragment page = open();
        page.rateText.performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.remind_me).performClick();
        assertFalse(rate.isShowing());
        page.rateText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_now).performClick();
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals("market://details?id=com.brivotro.schue", store.getDataString());

        page.shareText.performClick();
        Intent share = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.brivotro.schue"));

        page.privacyText.performClick();
        Intent policy = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://policy.example/privacy", policy.getDataString());
    }
}
