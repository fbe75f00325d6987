/*
 * Starts select mode from a long press on the row's card view. It shows the select button, the
 * delete bar and this row's checkbox, and turns selectMode on. It then clicks the card so
 * MeetingSelectListener toggles this row, and rebinds every row to show checkboxes.
 */
package app.clock.list;

import android.view.View;

import app.clock.MeetingFragment;

public final class MeetingLongPressForwarder implements View.OnLongClickListener {
    public final MeetingAdapter adapter;
    public final MeetingAdapter.MeetingViewHolder holder;
    
    @Override
    public final boolean onLongClick(final View view) {
        MeetingFragment.selectButton.setVisibility(View.VISIBLE);
        MeetingFragment.deleteBar.setVisibility(View.VISIBLE);
        this.holder.multiselectCard.setVisibility(View.VISIBLE);
        MeetingFragment.selectMode = true;
        this.holder.cardView.performClick();
        this.adapter.notifyDataSetChanged();
        return true;
    }
    
    public MeetingLongPressForwarder(final MeetingAdapter adapter, final MeetingAdapter.MeetingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
