/*
 * Implements the colour picker's OK callback by handing the chosen int to the editor activity it
 * holds.
 */
package com.brivotro.analogdigital.Activity;

import android.content.DialogInterface;

import pickerdialog.ColorPickerOkListener;

/** The font colour dialog's OK: applies the picked colour to the list widget's text. */
public final class FontColorOkListener implements ColorPickerOkListener {
    public final Edit_List_WidgetActivity activity;

    public FontColorOkListener(Edit_List_WidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int color) {
        // Applied before the dialog closes, using the value the picker passes as color.
        activity.setFontColor(color);
        dialogInterface.dismiss();
    }
}
