/*
 * Launch screen. It sets a status bar colour and resets a stored balance to zero. After a
 * three-second delay it either starts an interstitial ad load or opens the next screen. That
 * screen is the privacy terms until the one-time flag has been set, and the home screen after
 * that.
 */
package com.brivotro.analogdigital.splashAds;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.brivotro.analogdigital.ads.MyApplication;
import com.brivotro.schue.R;

import androidx.appcompat.app.AppCompatActivity;
import adrequest.AdLoadRequest;
import callbacks.InterstitialAdHolder;
import adloader.InterstitialLoader;

public class SplashActivity extends AppCompatActivity {

    /**
     * Returned when the one-time flag was never written, which is what sends a first launch to the
     * terms screen.
     */
    public static final int DEFAULT_VALUE = 0;
    public InterstitialAdHolder interstitialAd;
    public final void openNextScreen() {

        Integer oneTime = MyApplication.preferences.getInt("user_onetime", DEFAULT_VALUE);
        // For example, a stored value of 1 opens FirstPageMainActivity, while 0 or a missing key
        // opens PrivacyTermsActivity.
        Intent intent = oneTime == 0 ? new Intent(SplashActivity.this, PrivacyTermsActivity.class) : new Intent(SplashActivity.this, FirstPageMainActivity.class);
        startActivity(intent); //opening the next screen
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorlight));
        }
        // Runs on every launch, so the balance always starts from zero.
        MyApplication.editor.putInt("user_balance", 0).commit();
        // The handler is bound to the main thread's looper, so the runnable runs on the UI thread
        // after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                try {
                    // In ad mode 0 this runnable does not open a screen itself. It passes the
                    // holder to the loader along with this activity and a default request.
                    if (com.brivotro.analogdigital.ads.MyApplication.getAdMode() == 0) {
                        interstitialAd = new InterstitialAdHolder(SplashActivity.this);
                        String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
                        InterstitialLoader.load(
                                SplashActivity.this, adUnitId, new AdLoadRequest(new AdLoadRequest.AdLoadRequestBuilder()),
                                interstitialAd);
                    } else {
                        openNextScreen();
                    }

                } catch (Exception e) {
                    // A thrown exception is only printed, and the runnable then opens no screen.
                    e.printStackTrace();
                }
            }

        }, 3000);
    }


}
