/*
 * Robolectric tests of the entry screens, from the splash through the terms, permission and home
 * screens. splashLeadsTo reports where the splash routes. That choice depends on the
 * "user_onetime" flag in MyApplication.preferences, which the terms screen sets and which lasts
 * across splash runs within one test. The other tests check where the home and permission screens
 * send the user and how the exit dialog ends or keeps the activity.
 */
package com.brivotro.analogdigital.splashAds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.brivotro.analogdigital.Activity.MainActivityDrawer;
import com.brivotro.analogdigital.ads.MyApplication;
import com.brivotro.schue.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EntryScreensTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call takes the next start and
     * gives null once none are left.
     */
    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String splashLeadsTo() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash routes only after 3 s of emulated time, so the looper is advanced that far
        // and then idled to run what the route posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted(splash).getComponent().getClassName();
    }

    @Test
    public void firstStartAsksForTermsThenPermissionsThenGoesHome() {
        assertEquals(PrivacyTermsActivity.class.getName(), splashLeadsTo());

        PrivacyTermsActivity terms = Robolectric.buildActivity(PrivacyTermsActivity.class).setup().get();
        ((CheckBox) terms.findViewById(R.id.first_check)).setChecked(true);
        terms.findViewById(R.id.accept_button).performClick();
        assertEquals("Check above options to continue", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(terms));
        assertEquals(0, MyApplication.preferences.getInt("user_onetime", 0));

        ((CheckBox) terms.findViewById(R.id.second_check)).setChecked(true);
        // With both boxes checked, accept stores 1 and opens the permission page.
        terms.findViewById(R.id.accept_button).performClick();
        assertEquals(1, MyApplication.preferences.getInt("user_onetime", 0));
        assertEquals(PermissionPageActivity.class.getName(), nextStarted(terms).getComponent().getClassName());

        // A second splash run sees the stored 1 and goes home instead of to the terms.
        assertEquals(FirstPageMainActivity.class.getName(), splashLeadsTo());
    }

    @Test
    public void homeButtonsStartTheirIntentsAndBackAsksBeforeExit() {
        FirstPageMainActivity home = Robolectric.buildActivity(FirstPageMainActivity.class).setup().get();
        home.findViewById(R.id.btnstart).performClick();
        assertEquals(MainActivityDrawer.class.getName(), nextStarted(home).getComponent().getClassName());
        // The rate, more and privacy buttons each start an intent whose data is the link asserted.
        // Share sends ACTION_SEND with the app link in EXTRA_TEXT.
        home.findViewById(R.id.btnrate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.brivotro.schue", nextStarted(home).getDataString());
        home.findViewById(R.id.btnshare).performClick();
        Intent share = nextStarted(home);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("World Clock : \nhttps://play.google.com/store/apps/details?id=com.brivotro.schue",
                share.getStringExtra(Intent.EXTRA_TEXT));
        home.findViewById(R.id.btnmore).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=SampleStudio", nextStarted(home).getDataString());
        home.findViewById(R.id.btnprivacy).performClick();
        assertEquals("https://policy.example/privacy", nextStarted(home).getDataString());

        // Back opens an exit dialog instead of finishing. "no" only dismisses it, and "yes"
        // finishes the activity.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void permissionScreenAsksForStorageAndContinuesHome() {
        PermissionPageActivity page = Robolectric.buildActivity(PermissionPageActivity.class).setup().get();
        // Read and write storage are requested together as soon as the screen is created.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(page).getLastRequestedPermission().requestedPermissions);
        // The button goes home although no permission result was ever delivered.
        page.findViewById(R.id.btnPermission).performClick();
        assertEquals(FirstPageMainActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }
}
