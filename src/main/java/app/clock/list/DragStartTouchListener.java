package app.clock.list;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.clock.ClockListFragment2;

import java.util.WeakHashMap;

import r0.l0_2;

/**
 * Starts a drag as soon as the row's move handle is pressed, without waiting for a long press.
 */
public final class DragStartTouchListener implements View.OnTouchListener {
    public final MeetingAdapter.MeetingViewHolder holder;
    public final MeetingAdapter adapter;
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Only the initial down action (0) can start a drag. Every path returns false, so the
        // handle never consumes the touch.
        if (motionEvent.getActionMasked() != 0) {
            return false;
        }
        final ItemTouchHelper itemTouchHelper = ((ClockListFragment2)this.adapter.clockListener).itemTouchHelper;
        final ItemTouchHelper.Callback callback = itemTouchHelper.m;
        final RecyclerView recyclerView = itemTouchHelper.r;
        int movementFlags = callback.b();
        final WeakHashMap<View, String> transitionNames = l0_2.a;
        final int layoutDirection = l0_2.e_2.d(recyclerView);
        // map start/end flags to left/right for the current layout direction
        final int relativeFlags = movementFlags & 0x303030;
        if (relativeFlags != 0) {
            int absoluteFlags = movementFlags & ~relativeFlags;
            int converted;
            // Direction 0 shifts the bits two places down. The other direction shifts one place
            // first, so the same flags land on the opposite side.
            if (layoutDirection == 0) {
                converted = relativeFlags >> 2;
            }
            else {
                final int shifted = relativeFlags >> 1;
                absoluteFlags |= ~0x303030 & shifted;
                converted = (shifted & 0x303030) >> 2;
            }
            movementFlags = absoluteFlags | converted;
        }
        int dragEnabled = 0;
        // Dragging is allowed only if some bit of the 0xFF0000 byte is set after the conversion.
        if ((movementFlags & 0xFF0000) >> 16 != 0) {
            dragEnabled = 1;
        }
        if (dragEnabled == 0) {
            Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            return false;
        }
        final MeetingAdapter.MeetingViewHolder holder = this.holder;
        // The holder must belong to the RecyclerView this helper controls, or nothing starts.
        if (holder.itemView.getParent() != itemTouchHelper.r) {
            Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
            return false;
        }
        // Any earlier VelocityTracker is recycled before a new one is obtained, so only one is
        // held at a time.
        final VelocityTracker t = itemTouchHelper.t;
        if (t != null) {
            t.recycle();
        }
        itemTouchHelper.t = VelocityTracker.obtain();
        itemTouchHelper.i = 0.0f;
        itemTouchHelper.h = 0.0f;
        itemTouchHelper.r(holder, 2);
        return false;
    }
    
    public DragStartTouchListener(final MeetingAdapter adapter, final MeetingAdapter.MeetingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
