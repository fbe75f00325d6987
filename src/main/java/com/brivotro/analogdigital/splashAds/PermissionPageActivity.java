/*
 * Permission screen shown after the terms are accepted. It tints the status bar and loads a banner
 * ad. On API 23 and above, it asks at once for storage read and write access if either is missing.
 * Its single button hands an intent for the home screen to the ad helper's navigate call.
 */
package com.brivotro.analogdigital.splashAds;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivotro.schue.R;

import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;
import adhelper.AdBannerHelper;

import java.util.ArrayList;
import java.util.List;

public class PermissionPageActivity extends AppCompatActivity {



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_page_main);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.primarymain));
        }
        // As on the home screen, the helper is set up before the banner is loaded into the frame
        // and container.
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


        // Runtime permission checks exist only from Marshmallow. Below that, storage access is
        // granted at install and this block is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsStatusList = new ArrayList<>();
            List<String> permissionsList = new ArrayList<>();

            // A permission counts as permanently denied when it is missing and no rationale may be shown
            boolean readStorage = true;
            // For example, if read is not granted and no rationale may be shown, "Read Storage" is
            // recorded in the status list. Read is still added to the request list.
            if (Build.VERSION.SDK_INT >= 23
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                readStorage = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if(!readStorage){permissionsStatusList.add("Read Storage");}

            // Defaults to true so a granted permission is never reported as denied.
            boolean writeStorage = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                writeStorage = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if(!writeStorage){permissionsStatusList.add("Write Storage");}


            // Both missing permissions go out in one request under code 1. When both are granted,
            // nothing is requested.
            if (permissionsList.size() > 0) {
                ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]), 1);
            }
        }
        RelativeLayout btn_permission = findViewById(R.id.btnPermission);
        btn_permission.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {

                Intent intent = new Intent(PermissionPageActivity.this, FirstPageMainActivity.class);
                // Navigation goes through the ad helper with a prepared intent, rather than
                // calling startActivity here.
                AdBannerHelper.navigate(PermissionPageActivity.this, intent);

            }
        });


    }

    @Override
    public final void onBackPressed() {
        // Closes only this activity; anything below it in the back stack is shown next.
        finish();
    }

}
