package app.clock.callback;

/** An adapter whose rows MeetingItemTouchCallback can move. */
public interface ItemTouchCallback {
}
