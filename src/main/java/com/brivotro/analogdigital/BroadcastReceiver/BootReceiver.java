/*
 * When at least one single-clock widget is placed, schedules a repeating inexact wall-clock alarm
 * that broadcasts "actionUPDATE" to the single-clock widget provider, starting now. With no such
 * widget it schedules nothing.
 */
package com.brivotro.analogdigital.BroadcastReceiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.brivotro.analogdigital.Single_ClockWidget.Single_ClockWidgetProvider;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, Single_ClockWidgetProvider.class)).length > 0) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent updateIntent = new Intent(context, Single_ClockWidgetProvider.class);
            updateIntent.setAction("actionUPDATE");
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, updateIntent, PendingIntent.FLAG_IMMUTABLE);
            // Cancelling the matching PendingIntent first drops any earlier alarm built from the
            // same intent and request code 0 before the new one is set.
            alarmManager.cancel(broadcast);
            // The interval is 100 * 60 * 1000 = 6,000,000 ms, so the alarm repeats every 100
            // minutes; RTC does not wake the device.
            alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis(), Integer.parseInt("100") * 60 * 1000, broadcast);
        }
    }
}
