// Stand-in for the IndicatorSeekBar library's OnSeekChangeListener (not served; see README).
package seekbar;

public interface SeekBarChangeListener {
    void onSeeking(SeekBarEvent seekBarEvent);

    void onStartTrackingTouch();

    void onStopTrackingTouch();
}
