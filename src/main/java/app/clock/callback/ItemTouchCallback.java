package app.clock.callback;

/** An adapter whose rows ItemTouchCallback2 can move. */
public interface ItemTouchCallback {
}
