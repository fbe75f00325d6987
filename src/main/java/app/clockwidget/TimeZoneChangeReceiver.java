/*
 * Broadcast receiver tied to one AnalogClock that refreshes the clock's time on every broadcast it
 * receives.
 */
package app.clockwidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivotro.analogdigital.Classes.AnalogClock;

import java.util.Calendar;
import java.util.TimeZone;

public final class TimeZoneChangeReceiver extends BroadcastReceiver {
    public final AnalogClock clock;

    public TimeZoneChangeReceiver(AnalogClock analogClock) {
        this.clock = analogClock;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The calendar is replaced only for a time zone change, and only when the clock has no
        // fixed zone; the new zone ID comes from the intent's time-zone extra.
        if (clock.fixedTimeZone == null && "android.intent.action.TIMEZONE_CHANGED".equals(intent.getAction())) {
            clock.calendar = Calendar.getInstance(TimeZone.getTimeZone(intent.getStringExtra("time-zone")));
        }
        clock.updateTime();
    }
}
