/*
 * Turns a user's drag on one row's seek bar into a meeting time and carries that time to every
 * other clock. Progress is minutes since midnight. It sets the row's time label and its sun or
 * moon thumb, and stores the time on that row's entry in MeetingFragment.selectedClocks. It then
 * converts the same instant into each other entry's zone and asks the fragment's adapter to redraw
 * those rows.
 */
package app.clock.list;

import android.util.Log;

import app.clock.MeetingFragment;
import app.clock.model.ClockItem;
import util.TimeUtils;

import com.brivotro.schue.R;

import seekbar.SeekBarChangeListener;
import seekbar.SeekBarEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class MeetingSeekListener implements SeekBarChangeListener {
    public final MeetingAdapter.MeetingViewHolder holder;
    public final MeetingAdapter adapter;
    
    @Override
    public final void onSeeking(final SeekBarEvent event) {
        // Reacts only when a host is attached and event.fromUser is set. Otherwise the bar moves with no
        // side effects.
        if (this.adapter.listener != null && event.fromUser) {
            // Progress 870 gives hour 870 / 60 = 14, and further down minute 870 % 60 = 30.
            int hour = event.progress / 60;
            boolean isMorning = true;
            this.holder.timestampText.setText(TimeUtils.formatTime(TimeUtils.timeInMillis(hour, event.progress % 60), this.adapter.timeFormat));
            // Hours 12 to 23 get the moon thumb, and hours 0 to 11 the sun.
            if (hour > 12 || hour == 12) {
                isMorning = false;
            }
            if (hour < 12) {
                isMorning = true;
            }
            int thumbIconRes;
            if (isMorning) {
                thumbIconRes = R.drawable.sun;
            }
            else {
                thumbIconRes = R.drawable.moon;
            }
            this.adapter.thumbIconRes = thumbIconRes;
            this.holder.seekBar.setThumbDrawable(this.adapter.context.getResources().getDrawable(this.adapter.thumbIconRes));
            // The row's adapter position also serves as its index into selectedClocks.
            final int position = this.holder.getAdapterPosition();
            final int progress = event.progress;
            final MeetingFragment meetingFragment = (MeetingFragment) this.adapter.listener;
            // The dragged row's clock keeps the chosen time, so a redraw shows it again.
            MeetingFragment.selectedClocks.get(position).timestamp = TimeUtils.timeInMillis(hour, progress % 60);
            // shift every other clock to the same moment in its own time zone
            for (int i = 0; i < MeetingFragment.selectedClocks.size(); ++i) {
                if (i != position) {
                    final String hourText = String.valueOf(progress / 60);
                    final String minuteText = String.valueOf(progress % 60);
                    Date parsed = null;
                    final String fromZone = MeetingFragment.selectedClocks.get(position).timezoneId;
                    final String toZone = MeetingFragment.selectedClocks.get(i).timezoneId;
                    // The chosen time is parsed in the dragged clock's zone, and the same instant
                    // is then formatted in each target zone. Today's date there decides which
                    // daylight-saving offsets apply.
                    final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone(fromZone));
                    try {
                        // With progress 870, the parsed text is today's date in fromZone followed
                        // by 14:30; a ParseException is only printed.
                        parsed = simpleDateFormat.parse(TimeUtils.formatCurrentTime(fromZone, "yyyy-MM-dd ") + hourText + ":" + minuteText);
                    }
                    catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                    final SimpleDateFormat targetFormat = new SimpleDateFormat("HH:mm");
                    targetFormat.setTimeZone(TimeZone.getTimeZone(toZone));
                    // The target zone's HH:mm is split and rebuilt as millis through timeInMillis,
                    // dropping the date.
                    final String[] split = targetFormat.format(parsed).split(":");
                    final long millis = TimeUtils.timeInMillis(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
                    final ClockItem clockItem = MeetingFragment.selectedClocks.get(i);
                    clockItem.timestamp = millis;
                    MeetingFragment.selectedClocks.set(i, clockItem);
                    try {
                        // Only the other rows are refreshed, so the bar being dragged is not
                        // rebound mid-drag; a failing notify is ignored and the loop goes on.
                        meetingFragment.adapter.notifyItemChanged(i);
                    }
                    catch (Exception ex2) {}
                }
            }
            Log.e("uuuu", "uyuy :  -------------------");
        }
    }
    
    @Override
    public final void onStartTrackingTouch() {
    }
    
    @Override
    public final void onStopTrackingTouch() {
    }
    
    public MeetingSeekListener(final MeetingAdapter adapter, final MeetingAdapter.MeetingViewHolder holder, final ClockItem clockItem) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
