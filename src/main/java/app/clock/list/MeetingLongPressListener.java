/*
 * Does the same as the card's long-press handler, but for the row container: it reveals the select
 * controls, enters select mode and toggles this row through the card's click.
 */
package app.clock.list;

import android.view.View;

import app.clock.MeetingFragment;

public final class MeetingLongPressListener implements View.OnLongClickListener {
    public final MeetingAdapter adapter;
    public final MeetingAdapter.MeetingViewHolder holder;
    
    @Override
    public final boolean onLongClick(final View view) {
        MeetingFragment.selectButton.setVisibility(View.VISIBLE);
        MeetingFragment.deleteBar.setVisibility(View.VISIBLE);
        this.holder.multiselectCard.setVisibility(View.VISIBLE);
        // selectMode must be set before performClick, because MeetingSelectListener only changes
        // selection while it is true.
        MeetingFragment.selectMode = true;
        this.holder.cardView.performClick();
        this.adapter.notifyDataSetChanged();
        // Returning true consumes the long click, so lifting the finger fires no click.
        return true;
    }
    
    public MeetingLongPressListener(final MeetingAdapter adapter, final MeetingAdapter.MeetingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
