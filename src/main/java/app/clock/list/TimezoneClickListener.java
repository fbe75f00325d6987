/*
 * Makes the tapped row the adapter's selection and, if a pickListener is set, passes it the row's
 * position and zone name. It then redraws every row so only the new choice shows as checked.
 */
package app.clock.list;

import android.view.View;

public final class TimezoneClickListener implements View.OnClickListener {
    public final TimezoneAdapter adapter;
    public final TimezoneAdapter.TimezoneViewHolder holder;
    
    @Override
    public final void onClick(final View view) {
        // selectedIndex is updated before the callback, so the listener already sees the new
        // choice stored.
        this.adapter.selectedIndex = holder.getAdapterPosition();
        if (this.adapter.pickListener != null) {
            this.adapter.pickListener.onItemClick(this.holder.getAdapterPosition(), this.adapter.timezones.get(this.holder.getAdapterPosition()));
        }
        this.adapter.notifyDataSetChanged();
    }
    
    public TimezoneClickListener(final TimezoneAdapter adapter, final TimezoneAdapter.TimezoneViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
