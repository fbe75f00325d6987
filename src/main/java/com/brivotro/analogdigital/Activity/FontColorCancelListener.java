/*
 * Dialog button listener with no state; it only dismisses, so no colour setter is called.
 */
package com.brivotro.analogdigital.Activity;

import android.content.DialogInterface;

/** The font colour dialog's cancel: closes it and keeps the old colour. */
public final class FontColorCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
