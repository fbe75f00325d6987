/*
 * Marks the clicked row as the selected font in the adapter and passes its position and font name
 * to the listener when one is set. It then redraws every row so the check mark moves.
 */
package app.clock.list;

import android.view.View;

public final class RadioClickListener implements View.OnClickListener {
    public final FontStyleAdapter.FontStyleViewHolder holder;
    public final FontStyleAdapter adapter;

    public RadioClickListener(FontStyleAdapter adapter, FontStyleAdapter.FontStyleViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        int position = holder.getAdapterPosition();
        adapter.selectedPosition = position;
        if (adapter.listener != null) {
            adapter.listener.onFontStyleClick(holder.getAdapterPosition(), adapter.fontNames.get(holder.getAdapterPosition()));
        }
        adapter.notifyDataSetChanged();
    }
}
