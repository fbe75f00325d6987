/*
 * Moves a side sheet to a stored state when run, passing false to moveSheetToState, and does
 * nothing if the referenced sheet view is gone.
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetStateRunnable implements Runnable {

    public final int state;

    public final SideSheetBehavior behavior;

    public SideSheetStateRunnable(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final void run() {
        View view = (View) behavior.sheetViewRef.get();
        if (view != null) {
            behavior.moveSheetToState(this.state, view, false);
        }
    }
}
