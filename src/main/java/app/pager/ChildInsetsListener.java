package app.pager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import insets.InsetsListener;
import insets.InsetsSnapshot;
import insets.ViewInsetsHelper;

/**
 * Forwards inset dispatching to all child views.
 */
public final class ChildInsetsListener implements InsetsListener {
    public final PagerView container;
    public final Rect insets;

    public ChildInsetsListener(PagerView container) {
        this.container = container;
        this.insets = new Rect();
    }

    /**
     * Insets are applied to the container first. If that consumes them, no child receives
     * anything.
     */
    @Override
    public final InsetsSnapshot onApplyWindowInsets(View v, InsetsSnapshot insets) {
        InsetsSnapshot defaultInsets = ViewInsetsHelper.applyInsets(v, insets);
        if (defaultInsets.impl.isConsumed()) {
            return defaultInsets;
        }

        // Starts from the container's own values, so each side can only stay the same or shrink.
        Rect outerInsets = this.insets;
        outerInsets.left = defaultInsets.getLeft();
        outerInsets.top = defaultInsets.getTop();
        outerInsets.right = defaultInsets.getRight();
        outerInsets.bottom = defaultInsets.getBottom();

        ViewGroup vg = container;
        // Every child receives the same container insets, not what an earlier child left over.
        for (int i = 0, count = vg.getChildCount(); i < count; ++i) {
            InsetsSnapshot childInsets = ViewInsetsHelper.dispatchInsets(vg.getChildAt(i),
                    defaultInsets);
            // Keeps the smallest value per side. E.g. container top 24 with children returning 24
            // and 0 gives 0.
            outerInsets.left = Math.min(childInsets.getLeft(),
                    outerInsets.left);
            outerInsets.top = Math.min(childInsets.getTop(),
                    outerInsets.top);
            outerInsets.right = Math.min(childInsets.getRight(),
                    outerInsets.right);
            outerInsets.bottom = Math.min(childInsets.getBottom(),
                    outerInsets.bottom);
        }
        // Returns the container's insets with each side replaced by those minimums.
        return defaultInsets.replace(outerInsets.left, outerInsets.top,
                outerInsets.right, outerInsets.bottom);
    }
}
