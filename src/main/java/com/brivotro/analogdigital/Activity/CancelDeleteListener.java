/*
 * Dismisses the delete confirmation dialog when No is chosen, leaving the clock as it was.
 */
package com.brivotro.analogdigital.Activity;

import android.content.DialogInterface;

public final class CancelDeleteListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
