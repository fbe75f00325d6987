package app.clock.list;

import android.util.Log;
import android.view.View;

import app.clock.model.ClockItem;

/**
 * Handles a click on a clock row. It passes the value of holder.getAdapterPosition() and the clock's time zone to
 * the adapter's listener, then redraws every row.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ClockListAdapter.ClockViewHolder holder;
    public final ClockListAdapter adapter;
    public final ClockItem clock;

    public ItemClickListener(ClockListAdapter adapter, ClockListAdapter.ClockViewHolder holder, ClockItem clock) {
        this.adapter = adapter;
        this.holder = holder;
        this.clock = clock;
    }

    @Override
    public final void onClick(View it) {
        int pos = holder.getAdapterPosition();

        if (adapter.clickListener != null) {
            Log.e("adaptertest", "onClick: "+clock.stateOrCity+"----"+pos );
            adapter.clickListener.onItemClick(pos,
                    clock.timezoneId);
        }

        // The redraw runs even when no listener is set.
        adapter.notifyDataSetChanged();
    }
}
