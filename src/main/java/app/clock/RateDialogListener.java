/*
 * Opens a rate dialog with a transparent window background on each click. Its rate button opens a
 * market URI for this app and then cancels the dialog; its remind button only dismisses it.
 */
package app.clock;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;


import com.brivotro.schue.R;

public final class RateDialogListener implements View.OnClickListener {
    public final SettingsFragment settings;

    public RateDialogListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        // A new dialog is built and shown on every click, so repeated clicks stack separate
        // dialogs.
        final var dialog = new Dialog(this.settings.requireActivity());
        dialog.setContentView(R.layout.dialog_rateus);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.findViewById(R.id.rate_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The URI is the details prefix plus this app's package name; for example, package
                // app.sample gives details?id=app.sample. The launch happens before cancel.
                RateDialogListener.this.settings.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + RateDialogListener.this.settings.requireActivity().getPackageName())));
                dialog.cancel();
            }
        });
        dialog.findViewById(R.id.remind_me).setOnClickListener(new RemindDismissListener(dialog));
    }
}
