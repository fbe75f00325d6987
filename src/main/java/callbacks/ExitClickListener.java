/*
 * Click listener that holds an activity and the dialog shown over it.
 */
package callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** The exit dialog's "Yes": closes the dialog and the app. */
public final class ExitClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public ExitClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before finishAffinity so the dialog's window is not leaked as the activity
        // finishes.
        dialog.dismiss();
        // finishAffinity closes this activity and every activity below it in the task that shares
        // its affinity.
        activity.finishAffinity();
    }
}
