package app.clock.callback;

/** Hosts the meeting rows' seek bars. */
public interface SeekChangeHost {
}
