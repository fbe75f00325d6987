/*
 * MeetingItemTouchCallback calls onItemSelected when a drag starts and onItemClear when it ends.
 */
package app.clock.callback;

/** A row that reacts to being picked up and dropped by a drag. */
public interface ItemTouchViewHolder {
    void onItemSelected();

    void onItemClear();
}
