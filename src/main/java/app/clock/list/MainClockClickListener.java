package app.clock.list;

import android.view.View;

import app.clock.model.ClockItem;

/**
 * Handles a click on a main clock row. It passes the value of holder.getAdapterPosition() and the item's city, not
 * its time zone, to the adapter's listener. The redraw of every row runs even when no listener is
 * set.
 */
public final class MainClockClickListener implements View.OnClickListener {
    public final MainClockAdapter.MainClockViewHolder holder;
    public final MainClockAdapter adapter;
    public final ClockItem item;

    public MainClockClickListener(MainClockAdapter adapter, MainClockAdapter.MainClockViewHolder holder, ClockItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        int position = holder.getAdapterPosition();
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position, item.stateOrCity);
        }
        adapter.notifyDataSetChanged();
    }
}
