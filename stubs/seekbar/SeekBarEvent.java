// Stand-in for the IndicatorSeekBar library's SeekParams (not served; see README).
package seekbar;

public class SeekBarEvent {
    public final int progress;
    public final boolean fromUser;

    public SeekBarEvent(int progress, boolean fromUser) {
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
