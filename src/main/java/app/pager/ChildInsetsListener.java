/*
 * Applies window insets to a pager container and then passes the same insets on to each of its
 * children. It reports back, for each side, the smallest system-window inset left by the container
 * or any child. The single Rect field is reused on every call as scratch storage, so this listener
 * is not meant to be shared between threads.
 */
package app.pager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Forwards inset dispatching to all child views.
 */
public final class ChildInsetsListener implements OnApplyWindowInsetsListener {
    public final PagerView container;
    public final Rect insets;

    public ChildInsetsListener(PagerView container) {
        this.container = container;
        this.insets = new Rect();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The container's own default inset handling runs first. If it consumes the insets, the
        // children are never visited.
        WindowInsetsCompat defaultInsets = ViewCompat.onApplyWindowInsets(v, insets);
        if (defaultInsets.isConsumed()) {
            return defaultInsets;
        }

        // Starts from the container's own values. With no children, the returned insets equal the
        // default result.
        Rect outerInsets = this.insets;
        outerInsets.left = defaultInsets.getSystemWindowInsetLeft();
        outerInsets.top = defaultInsets.getSystemWindowInsetTop();
        outerInsets.right = defaultInsets.getSystemWindowInsetRight();
        outerInsets.bottom = defaultInsets.getSystemWindowInsetBottom();

        // Each child gets the container's result, not a running value, so one child never sees
        // another child's consumption. For example, with a top inset of 24 and two children that
        // return 0 and 24, the top becomes 0.
        for (int i = 0, count = container.getChildCount(); i < count; ++i) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(container.getChildAt(i),
                    defaultInsets);
            outerInsets.left = Math.min(childInsets.getSystemWindowInsetLeft(),
                    outerInsets.left);
            outerInsets.top = Math.min(childInsets.getSystemWindowInsetTop(),
                    outerInsets.top);
            outerInsets.right = Math.min(childInsets.getSystemWindowInsetRight(),
                    outerInsets.right);
            outerInsets.bottom = Math.min(childInsets.getSystemWindowInsetBottom(),
                    outerInsets.bottom);
        }
        return defaultInsets.replaceSystemWindowInsets(outerInsets.left, outerInsets.top,
                outerInsets.right, outerInsets.bottom);
    }
}
