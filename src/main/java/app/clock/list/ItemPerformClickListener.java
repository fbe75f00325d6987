/*
 * Forwards a tap on a row's checkbox card to the row's card view, so it runs the same select
 * toggle as tapping the card.
 */
package app.clock.list;

import android.view.View;

public final class ItemPerformClickListener implements View.OnClickListener {
    public final MeetingAdapter.MeetingViewHolder holder;
    
    @Override
    public final void onClick(final View view) {
        this.holder.cardView.performClick();
    }
    
    public ItemPerformClickListener(final MeetingAdapter.MeetingViewHolder holder) {
        this.holder = holder;
    }
}
