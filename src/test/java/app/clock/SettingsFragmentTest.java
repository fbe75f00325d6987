/*
 * Drives the settings page inside a freshly built main screen under Robolectric. It checks that
 * each choice lands in the PREF_SETTINGS preferences and is shown again when the screen is
 * rebuilt, and that the rate, share and privacy entries start their intents. open() tears down any
 * earlier screen with the same steps the @After hook uses, builds a new activity, idles the main
 * looper, then returns the SettingsFragment found among the host's fragments. Each test reopens
 * the page after every write, so the checks read what a new screen loads rather than the state
 * left in the old views.
 */
package app.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.brivotro.analogdigital.Activity.MainActivityDrawer;

import com.brivotro.schue.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import support.Await;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private ActivityController<MainActivityDrawer> controller;
    private MainActivityDrawer host;

    @Before
    public void startApp() {
        Await.newProcess();
    }

    @After
    public void closeScreenAndDatabase() {
        // Queued main-looper tasks are drained while the activity is still resumed, before pause,
        // stop and destroy run.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        Await.closeDatabase();
    }

    /** Opens the main screen anew, as the app does, and returns its settings page. */
    private SettingsFragment open() {
        // controller is null only before the first open() of a test. Later calls reuse the
        // teardown, so the new activity replaces the previous one instead of running beside it.
        if (controller != null) {
            closeScreenAndDatabase();
        }
        controller = Robolectric.buildActivity(MainActivityDrawer.class).setup();
        host = controller.get();
        // Idling runs work posted during setup, so fragments attached by that work are present
        // before the search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettingsFragment) {
                return (SettingsFragment) fragment;
            }
        }
        // Reached when no SettingsFragment is attached, which fails the test here rather than with
        // a null pointer later.
        throw new AssertionError("no settings page");
    }

    /**
     * host is reassigned by every open(), so this reads the preferences through the most recent
     * screen.
     */
    private SharedPreferences prefs() {
        return host.getSharedPreferences("PREF_SETTINGS", Context.MODE_PRIVATE);
    }

    @Test
    public void settingsAreStoredAndShownAgain() {
        SettingsFragment page = open();
        // A fresh start has the 12-hour button checked. Clicking 24 stores 1 under
        // SETTING_SCREEN_HOURFORMAT, and the -1 default would show that nothing was written.
        assertTrue(page.hour12Button.isChecked());
        page.hour24Button.performClick();
        assertEquals(1, prefs().getInt("SETTING_SCREEN_HOURFORMAT", -1));
        // A second open() rebuilds the screen and looks the button up by id in the new view tree,
        // so the stored value must have been read back.
        assertTrue(((RadioButton) open().view.findViewById(R.id.rd_24)).isChecked());

        page = open();
        page.dayButton.performClick();
        // Day maps to MODE_NIGHT_NO and stores 1, night maps to MODE_NIGHT_YES and stores 0. A new
        // page is opened before each click.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(1, prefs().getInt("SETTING_SCREEN_THEMEFORMAT", -1));
        page = open();
        page.nightButton.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(0, prefs().getInt("SETTING_SCREEN_THEMEFORMAT", -1));

        page = open();
        // The time-zone switch starts on. One click turns it off and stores 0, and the next screen
        // shows it off.
        assertTrue(page.timezoneSwitch.isChecked());
        page.timezoneSwitch.performClick();
        assertEquals(0, prefs().getInt("SETTING_SCREEN_TIMEZONE", -1));
        assertFalse(open().timezoneSwitch.isChecked());
    }

    @Test
    public void rateShareAndPrivacyStartTheirIntents() {
        SettingsFragment page = open();
        page.rateText.performClick();
        // getLatestDialog returns the rate prompt just shown, and its remind_me button only
        // dismisses it.
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.remind_me).performClick();
        assertFalse(rate.isShowing());
        // The prompt is opened again because the first one was dismissed. rate_now starts a store
        // intent, which is read from the host's started-activity queue.
        page.rateText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_now).performClick();
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals("market://details?id=com.brivotro.schue", store.getDataString());

        page.shareText.performClick();
        // getNextStartedActivity returns intents in the order they were started, so each check
        // reads the intent from the click just before it.
        Intent share = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the shared text is fixed, so any leading message is left free.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.brivotro.schue"));

        page.privacyText.performClick();
        Intent policy = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://policy.example/privacy", policy.getDataString());
    }
}
