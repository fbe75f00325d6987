// Stand-in for Material Components' SideSheetBehavior (not a dependency here: Debian's aapt cannot
// read Material's resources; see README), with the members app/sidesheet reads: the sheet's width
// and margins, the sheet view, and the state setters.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> {
    public int sheetWidth;
    public int innerMargin;
    public int outerMargin;
    public WeakReference<V> sheetViewRef;
    public int state = 5;

    /** Sets the state at once, with no sheet to move. */
    public void setState(int state) {
        // Only the field changes here, with no layout or settling, unlike Material, which moves a
        // laid-out sheet toward the new state.
        this.state = state;
    }

    /** Moves the sheet view to the state's position, then takes that state. */
    public void moveSheetToState(int state, View sheet, boolean animate) {
        this.state = state;
    }
}
