package com.brivotro.analogdigital.ads;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * The app's Application: opens the one preferences file the entry screens share.
 */
public class MyApplication extends Application {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences("app_prefs", MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * 0 means ads are on: the splash loads an interstitial before it moves on.
     */
    public static int getAdMode() {
        return 0;
    }
}
