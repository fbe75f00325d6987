package app.clock.callback;

/** Hosts the meeting rows' drag handle. */
public interface DragHelper {
}
