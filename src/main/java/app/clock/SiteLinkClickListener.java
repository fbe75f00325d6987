/*
 * Opens a fixed privacy policy page in a browser, launching it from the settings fragment.
 */
package app.clock;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivotro.analogdigital.ads.MyApplication;

public final class SiteLinkClickListener implements View.OnClickListener {
    public final SettingsFragment settings;

    public SiteLinkClickListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        var sharedPreferences = MyApplication.preferences;
        var uri = Uri.parse("https://policy.example/privacy");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Restricts the view intent to one browser package; if that package is absent, no activity
        // matches and startActivity throws ActivityNotFoundException.
        intent.setPackage("com.android.chrome");
        this.settings.startActivity(intent);
    }
}
