/*
 * Gives how far the sheet can travel: its width less inner and outer margins, never below 0; width
 * 300 with margins 16 and 24 gives 260.
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetOffset extends SideSheetOffsetBase {

    public final SideSheetBehavior<? extends View> behavior;

    public SideSheetOffset(SideSheetBehavior<? extends View> behavior) {
        this.behavior = behavior;
    }

    public final int getOffset() {
        return Math.max(0, behavior.sheetWidth - behavior.innerMargin - behavior.outerMargin);
    }
}
