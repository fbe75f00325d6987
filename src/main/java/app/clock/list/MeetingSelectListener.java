/*
 * Toggles a row's selected flag while select mode is on, and keeps MeetingFragment's static
 * selectedCount and allSelected in step with it. The long-press, item and checkbox listeners all
 * reach it through performClick on the card view.
 */
package app.clock.list;

import android.view.View;

import app.clock.MeetingFragment;

public final class MeetingSelectListener implements View.OnClickListener {
    public final MeetingAdapter adapter;
    public final MeetingAdapter.MeetingViewHolder holder;
    
    @Override
    public final void onClick(final View view) {
        if (MeetingFragment.selectMode) {
            int selectedCount;
            // Item state and the count move together: a flag set to true adds one, and a flag
            // cleared to false takes one away.
            if (!this.adapter.meetings.get(this.holder.getAdapterPosition()).selected) {
                this.adapter.meetings.get(this.holder.getAdapterPosition()).selected = true;
                selectedCount = MeetingFragment.selectedCount + 1;
            }
            else {
                this.adapter.meetings.get(this.holder.getAdapterPosition()).selected = false;
                selectedCount = MeetingFragment.selectedCount - 1;
            }
            MeetingFragment.selectedCount = selectedCount;
            // Dropping to zero ends select mode, and the next bind hides the bar and the
            // checkboxes.
            if (MeetingFragment.selectedCount <= 0) {
                MeetingFragment.selectMode = false;
                MeetingFragment.allSelected = false;
            }
            if (MeetingFragment.selectedCount == this.adapter.meetings.size()) {
                MeetingFragment.allSelected = true;
            }
        }
        // Runs even outside select mode, so a plain tap still rebinds every row.
        this.adapter.notifyDataSetChanged();
    }
    
    public MeetingSelectListener(final MeetingAdapter adapter, final MeetingAdapter.MeetingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
