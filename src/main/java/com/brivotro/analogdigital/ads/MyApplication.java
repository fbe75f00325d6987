/*
 * Opens the shared "app_prefs" file and one editor on it as static fields at start-up. It then
 * sets the app-wide night mode from the stored theme choice before any activity is created.
 */
package com.brivotro.analogdigital.ads;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The app's Application: opens the one preferences file the entry screens share, and applies the
 * stored theme before any screen opens.
 */
public class MyApplication extends Application {
    /**
     * These are null until onCreate runs; code that reads them relies on Application.onCreate
     * running before it does.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences("app_prefs", MODE_PRIVATE);
        editor = preferences.edit();
        // As the settings page reads it: a missing key means night (MODE_NIGHT_YES), 1 means day.
        int theme = getSharedPreferences("PREF_SETTINGS", MODE_PRIVATE).getInt("SETTING_SCREEN_THEMEFORMAT", 0);
        // Any stored value other than 0 or 1 leaves the default night mode untouched.
        if (theme == 0) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (theme == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * 0 means ads are on: the splash loads an interstitial before it moves on.
     */
    public static int getAdMode() {
        return 0;
    }
}
