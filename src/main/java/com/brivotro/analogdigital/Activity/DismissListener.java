/*
 * Closes whichever dialog uses it as a button listener, whatever button was pressed.
 */
package com.brivotro.analogdigital.Activity;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

  @Override
  public void onClick(DialogInterface dialog, int which) {

    dialog.dismiss();
  }
}
