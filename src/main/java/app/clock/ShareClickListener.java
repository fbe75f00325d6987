/*
 * Click listener owned by a SettingsFragment; it builds an ACTION_SEND intent from that fragment's
 * resources and starts it through the same fragment.
 */
package app.clock;

import android.content.Intent;
import android.view.View;

import com.brivotro.schue.R;

/** Shares the app's name and store link as plain text. */
public final class ShareClickListener implements View.OnClickListener {
    public final SettingsFragment settings;

    public ShareClickListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        String appPackageName = settings.requireActivity().getPackageName();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The text is the app name, a colon and a newline, then the Play store URL built from the
        // running package name.
        shareIntent.putExtra(Intent.EXTRA_TEXT, settings.getString(R.string.app_name) + " : \n"
                + "https://play.google.com/store/apps/details?id=" + appPackageName);
        shareIntent.setType("text/plain");
        settings.startActivity(shareIntent);
    }
}
