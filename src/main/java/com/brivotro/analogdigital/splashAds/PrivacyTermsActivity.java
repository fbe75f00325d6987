/*
 * Terms screen shown on first launch. The user must tick both boxes before continuing. On
 * acceptance it stores a one-time flag that the splash screen reads and opens the permission
 * screen. Otherwise it shows a toast.
 */
package com.brivotro.analogdigital.splashAds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.brivotro.analogdigital.ads.MyApplication;
import com.brivotro.schue.R;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyTermsActivity extends AppCompatActivity {
    /**
     * Holds this activity so the anonymous click listener can pass it as the Intent context, since
     * `this` there is the listener.
     */
    public PrivacyTermsActivity host;
    public CheckBox firstCheck, secondCheck;
    public Button acceptButton;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 100 relabel the accept button; other results leave it as
        // is.
        if (requestCode == 100) {
            acceptButton.setText("Get Started");
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_terms);

        host = this;
        firstCheck = findViewById(R.id.first_check);
        secondCheck = findViewById(R.id.second_check);
        acceptButton = findViewById(R.id.accept_button);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Both check boxes are required; ticking one alone only shows the toast.
                if (firstCheck.isChecked() && secondCheck.isChecked()) {
                    // commit writes synchronously, so the flag is already stored before the next
                    // screen opens. From then on, the splash screen routes to the home screen.
                    MyApplication.editor.putInt("user_onetime", 1).commit();

                    startActivity(new Intent(host, PermissionPageActivity.class));
                } else {
                    Toast.makeText(getApplicationContext(), "Check above options to continue", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
