/*
 * Click listener holding an activity, which it uses both for the package name and to start the
 * view intent.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The exit dialog's "Rate": opens the app's store page. */
public final class RateClickListener implements View.OnClickListener {
    public final Activity activity;

    public RateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // ACTION_VIEW with an https URI goes to whichever app handles such links.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
