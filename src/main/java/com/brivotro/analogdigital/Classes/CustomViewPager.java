/*
 * ViewPager whose page changes never animate and whose swipe handling can be switched off through
 * pagingEnabled, which both touch overrides read on every event.
 */
package com.brivotro.analogdigital.Classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    public boolean pagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Always switches pages without smooth scrolling.
    @Override
    public final void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, false);
    }

    /**
     * With paging disabled this returns false before super runs, so the pager never takes touches
     * from its children and never starts a drag.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return this.pagingEnabled && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return this.pagingEnabled && super.onTouchEvent(motionEvent);
    }

    /**
     * The one-argument form goes to the same non-smooth switch.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
