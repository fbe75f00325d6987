/*
 * Forwards taps on the row container to the card view only while select mode is on, so outside
 * select mode a tap on the container does nothing.
 */
package app.clock.list;

import android.view.View;

import app.clock.MeetingFragment;

public final class MeetingItemClickListener implements View.OnClickListener {
    public final MeetingAdapter.MeetingViewHolder holder;
    
    @Override
    public final void onClick(final View view) {
        if (MeetingFragment.selectMode) {
            this.holder.cardView.performClick();
        }
    }
    
    public MeetingItemClickListener(final MeetingAdapter.MeetingViewHolder holder) {
        this.holder = holder;
    }
}
