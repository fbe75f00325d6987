package app.clock.list;

import android.view.View;

/**
 * Selects the clicked font row and reports the font name at that index to the listener.
 */
public final class RadioClickListener implements View.OnClickListener {
    public final FontStyleAdapter.FontStyleViewHolder holder;
    public final FontStyleAdapter adapter;

    public RadioClickListener(FontStyleAdapter adapter, FontStyleAdapter.FontStyleViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        FontStyleAdapter.FontStyleViewHolder viewHolder = this.holder;
        FontStyleAdapter fontAdapter = this.adapter;
        int position = viewHolder.getAdapterPosition();
        // selectedPosition is set before notifyDataSetChanged, so the rebind checks only the newly
        // chosen row.
        fontAdapter.selectedPosition = position;
        if (fontAdapter.listener != null) {
            fontAdapter.listener.onFontStyleClick(viewHolder.getAdapterPosition(), fontAdapter.fontNames.get(viewHolder.getAdapterPosition()));
        }
        fontAdapter.notifyDataSetChanged();
    }
}
