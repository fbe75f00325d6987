// Stand-in for Material Components' SideSheetBehavior (not a dependency here: Debian's aapt cannot
// read Material's resources; see README), with the members app/sidesheet reads under the names it
// uses: the sheet's width (m) and offsets (l, n_3), the sheet view (o), and the state setters.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> {
    public int m;
    public int l;
    public int n_3;
    public WeakReference<V> o;
    public int state = 5;

    /** Sets the state at once, with no sheet to move. */
    public void s(int state) {
        this.state = state;
    }

    /** Moves the sheet view to the state's position, then takes that state. */
    public void t(int state, View sheet, boolean animate) {
        this.state = state;
    }
}
