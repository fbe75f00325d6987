/*
 * ItemTouchHelper callback for the meeting list. It allows only vertical drags, swaps each moved
 * pair in both the adapter's meetings list and the fragment's static allClocks, and tells a
 * dragged row holder when it is picked up and released. Long-press dragging is off, so a drag
 * begins only when code asks the helper to start one.
 */
package app.clock.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.clock.MeetingFragment;
import app.clock.list.MeetingAdapter;

import java.util.Collections;

/**
 * Moves meeting rows up and down when their handle is dragged; rows are not swiped.
 */
public final class MeetingItemTouchCallback extends ItemTouchHelper.Callback {
    public final MeetingAdapter adapter;

    public MeetingItemTouchCallback(MeetingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The second argument 0 grants no swipe directions, so ItemTouchHelper never calls
        // onSwiped.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    /** Keeps allClocks in the same order as the rows, as the delete confirmation expects. */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
                          @NonNull RecyclerView.ViewHolder to) {
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        // Both lists must have the same length and order, or the second swap hits different items
        // or throws IndexOutOfBoundsException.
        Collections.swap(adapter.meetings, fromPosition, toPosition);
        Collections.swap(MeetingFragment.allClocks, fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Called with a non-idle state when a drag begins; the end of the drag is handled in
        // clearView instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemSelected();
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemClear();
        }
    }
}
