package app.clock.list;

import android.view.MotionEvent;
import android.view.View;

import app.clock.MeetingFragment;

/**
 * Starts a drag as soon as the row's move handle is pressed, without waiting for a long press.
 */
public final class DragStartTouchListener implements View.OnTouchListener {
    public final MeetingAdapter.MeetingViewHolder holder;
    public final MeetingAdapter adapter;
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Only the initial down action can start a drag. Both paths return false, so the
        // handle never consumes the touch.
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        ((MeetingFragment)this.adapter.clockListener).itemTouchHelper.startDrag(this.holder);
        return false;
    }
    
    public DragStartTouchListener(final MeetingAdapter adapter, final MeetingAdapter.MeetingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
