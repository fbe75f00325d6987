package app.clock.callback;

/** The meeting page, as the meeting rows see it. */
public interface MeetingHost {
}
