/*
 * Acts as the app's home screen. It tints the status bar, loads a banner ad, and wires five
 * buttons. Start opens the drawer screen, rate opens the store listing, and share sends that
 * listing as text. The remaining two open the developer page and a privacy page. Pressing back
 * shows an exit dialog instead of leaving directly.
 */
package com.brivotro.analogdigital.splashAds;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivotro.analogdigital.Activity.MainActivityDrawer;
import com.brivotro.analogdigital.ads.MyApplication;
import com.brivotro.schue.R;

import androidx.appcompat.app.AppCompatActivity;
import adhelper.AdBannerHelper;
import callbacks.DismissClickListener;
import callbacks.ExitClickListener;
import callbacks.RateClickListener;

public class FirstPageMainActivity extends AppCompatActivity {


    @Override
    public final void onBackPressed() {

        // The dialog is built anew on every back press, so repeated presses inflate the popup
        // layout each time.
        Dialog exitDialog = new Dialog(FirstPageMainActivity.this, R.style.DialogTheme);
        exitDialog.setContentView(R.layout.popup_exit_dialog);
        // Not cancelable, so back and outside touches leave it open. Only its buttons can act on
        // it.
        exitDialog.setCancelable(false);

        RelativeLayout btn_no;
        RelativeLayout btn_rate;
        RelativeLayout btn_yes;
        FrameLayout nativeAdFrame;
        FrameLayout maxAdView;

        btn_no = exitDialog.findViewById(R.id.no);
        btn_rate = exitDialog.findViewById(R.id.rate);
        btn_yes = exitDialog.findViewById(R.id.yes);
        nativeAdFrame = exitDialog.findViewById(R.id.Admob_Native_Frame);
        maxAdView = exitDialog.findViewById(R.id.max_native_ad_layout);


        // The no and yes listeners receive this dialog, and the rate and yes listeners receive
        // this activity.
        btn_no.setOnClickListener(new DismissClickListener(exitDialog));
        btn_rate.setOnClickListener(new RateClickListener(this));
        btn_yes.setOnClickListener(new ExitClickListener(this, exitDialog));


        exitDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page_main);
        // The status bar colour and its drawing flag exist only from API 21. The flag must be set
        // for the window to paint the colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.primarymain));
        }
        // The helper is initialized with this activity before it is asked to fill the banner frame
        // and container found below.
        AdBannerHelper.initialize(this);

        RelativeLayout adView;
        LinearLayout adcontainer;

        adView = findViewById(R.id.Admob_Banner_Frame);
        adcontainer = findViewById(R.id.banner_container);

        AdBannerHelper.loadBanner(this,adView,adcontainer);

        FrameLayout nativeAdFrame, maxAdView, adSmallNativeAd;
        nativeAdFrame = findViewById(R.id.Admob_Native_Frame);
        maxAdView = findViewById(R.id.max_native_ad_layout);
        adSmallNativeAd = findViewById(R.id.Admob_Small_Native);



        LinearLayout btn_start = findViewById(R.id.btnstart);
        // This screen is not finished, so returning from the drawer screen lands here again, and
        // back from here shows the exit dialog.
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                startActivity(new Intent(FirstPageMainActivity.this, MainActivityDrawer.class)); //opening the next screen
            }
        });

        LinearLayout btnrate = findViewById(R.id.btnrate);
        btnrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                final String appPackageName = getPackageName();
                // The store listing URL is built by appending this app's package name as the id
                // query value. The same string is reused in the share text.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });

        LinearLayout btnshare = findViewById(R.id.btnshare);
        btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                String shareBody = getResources().getString(R.string.app_name);
                String appPackageName = getPackageName();
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the app name, then " : ", a newline, and the store link.
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        shareBody + " : \n"+"https://play.google.com/store/apps/details?id=" + appPackageName);
                shareIntent.setType("text/plain");
                // The send intent is started directly, without a chooser wrapper.
                startActivity(shareIntent);
            }
        });

        LinearLayout btnmore = findViewById(R.id.btnmore);
        btnmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                SharedPreferences preferences = MyApplication.preferences;
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio");
                // Opens the developer's store page with a plain view intent, so any app handling
                // that link may respond.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        LinearLayout btnprivacy = findViewById(R.id.btnprivacy);
        btnprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                SharedPreferences preferences = MyApplication.preferences;
                String url = "https://policy.example/privacy";
                Uri webpage = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                // Pinning the package means only Chrome can receive this intent. On a device
                // without it, no activity resolves and startActivity throws.
                intent.setPackage("com.android.chrome");
                startActivity(intent);
            }
        });
    }
}
