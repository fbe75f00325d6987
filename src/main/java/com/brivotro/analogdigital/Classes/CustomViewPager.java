package com.brivotro.analogdigital.Classes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends d2.b_2 {
    /**
     * Public and true by default; it can be set directly or through setPagingEnabled.
     */
    public boolean pagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Always switches pages without smooth scrolling.
    @Override // d2.b_2
    public final void u(int i, boolean z) {
        super.u(i, false);
    }

    @Override // d2.b_2
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // While paging is disabled the superclass is never called, so swipes neither steal child
        // touches nor move pages.
        return this.pagingEnabled && super.onInterceptTouchEvent(motionEvent);
    }

    @Override // android.view.View, d2.b_2
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return this.pagingEnabled && super.onTouchEvent(motionEvent);
    }

    @Override // d2.b_2
    public void setCurrentItem(int i) {
        // Page changes made in code also skip smooth scrolling.
        super.u(i, false);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
