/*
 * Accessibility command that moves a side sheet to a fixed state. States 1 and 2 are rejected;
 * otherwise, with a sheet view present the change runs now or is posted for after a pending
 * layout, and with none it goes to setState. It returns true whenever it does not throw.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SideSheetStateSetter implements AccessibilityViewCommand {

    public final SideSheetBehavior behavior;

    public final int state;

    public SideSheetStateSetter(SideSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        SideSheetBehavior behavior = this.behavior;
        // Throws NullPointerException here if behavior is null.
        behavior.getClass();
        int state = this.state;
        // State 2, for example, throws IllegalArgumentException with the message STATE_SETTLING
        // should not be set externally.
        if (state == 1 || state == 2) {
            String message = "STATE_" + (state == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.";
            throw new IllegalArgumentException(message);
        }
        // With a referenced sheet view the change goes through SideSheetStateRunnable; with none,
        // setState(state) is called directly.
        Reference reference = behavior.sheetViewRef;
        if (reference != null && reference.get() != null) {
            View sheet = (View) behavior.sheetViewRef.get();
            SideSheetStateRunnable runnable = new SideSheetStateRunnable(behavior, state);
            ViewParent parent = sheet.getParent();
            // Post the change when the parent still has a layout pending
            boolean postLater;
            if (parent != null && parent.isLayoutRequested()) {
                // A pending layout with a sheet not attached to a window still runs the change at
                // once.
                postLater = ViewCompat.isAttachedToWindow(sheet);
            } else {
                postLater = false;
            }
            if (postLater) {
                sheet.post(runnable);
            } else {
                runnable.run();
            }
            return true;
        }
        behavior.setState(state);
        return true;
    }
}
