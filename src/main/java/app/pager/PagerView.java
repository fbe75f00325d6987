/*
 * ViewPager subclass whose only addition is installing ChildInsetsListener on itself; the
 * two-argument constructor is the one layout inflation calls.
 */
package app.pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

/** A pager that hands the window insets it gets on to each of its pages. */
public class PagerView extends ViewPager {
    public PagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewCompat.setOnApplyWindowInsetsListener(this, new ChildInsetsListener(this));
    }
}
