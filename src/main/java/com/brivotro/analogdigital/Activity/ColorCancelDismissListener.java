/*
 * Dismisses the dialog whose button was pressed; the clock colour picker uses it for its cancel
 * button.
 */
package com.brivotro.analogdigital.Activity;

import android.content.DialogInterface;

public final class ColorCancelDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
