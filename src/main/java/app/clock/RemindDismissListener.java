/*
 * Click handler that dismisses the dialog given at construction; here it serves the rate dialog's
 * remind button.
 */
package app.clock;

import android.app.Dialog;
import android.view.View;

public final class RemindDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public RemindDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
