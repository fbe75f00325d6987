/*
 * Click listener that holds the dialog it closes; it does nothing else, so the dialog's owner
 * stays open.
 */
package callbacks;

import android.app.Dialog;
import android.view.View;

/** The exit dialog's "No": closes the dialog only. */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
