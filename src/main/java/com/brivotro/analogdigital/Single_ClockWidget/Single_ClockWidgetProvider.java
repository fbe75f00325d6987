/*
 * Draws each placed single-clock widget from the JSON settings saved under "keyButtonText" plus
 * its id in the "prefs" file. onUpdate parses the settings for each id it is given and pushes the
 * views that buildViews returns. onReceive reruns onUpdate for every id of this provider whenever
 * the "actionUPDATE" broadcast arrives. buildViews is static, so other code can build identical
 * views. It picks the layout by font name, shows either the digital text clock or an analog
 * bitmap, and tints the card background.
 */
package com.brivotro.analogdigital.Single_ClockWidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.brivotro.analogdigital.Activity.Edit_Single_WidgetActivity;
import com.brivotro.schue.R;
import com.google.gson.Gson;

import app.clockwidget.WidgetRenderer;
import model.WidgetSettings;

/**
 * The single-clock widget. Each placed widget is drawn from the settings its editor saved for its
 * id, as the editor's save draws it; a tap reopens the editor.
 */
public class Single_ClockWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // A missing key yields "", and Gson returns null for empty input. An id with no saved
            // settings is therefore skipped by the null check and keeps the views it already
            // shows.
            String json = context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("keyButtonText" + appWidgetId, "");
            WidgetSettings settings = new Gson().fromJson(json, WidgetSettings.class);
            if (settings != null) {
                appWidgetManager.updateAppWidget(appWidgetId, buildViews(context, appWidgetId, settings));
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class is called first so that the framework's own widget broadcasts still reach
        // onUpdate and the other callbacks; the custom action is handled only after that.
        super.onReceive(context, intent);
        if ("actionUPDATE".equals(intent.getAction())) {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, Single_ClockWidgetProvider.class)));
        }
    }

    public static RemoteViews buildViews(Context context, int appWidgetId, WidgetSettings s) {
        Intent editor = new Intent(context, Edit_Single_WidgetActivity.class);
        editor.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        editor.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Setting the data to the intent's own URI makes it differ for each widget id.
        // PendingIntent matching ignores extras, so without this every widget using request code 0
        // would share one PendingIntent and open the editor for the same id.
        editor.setData(Uri.parse(editor.toUri(Intent.URI_INTENT_SCHEME)));
        RemoteViews views = new RemoteViews(context.getPackageName(), WidgetRenderer.getFontLayout(s.fontName));
        views.setOnClickPendingIntent(R.id.clock_single_frame,
                PendingIntent.getActivity(context, 0, editor, PendingIntent.FLAG_IMMUTABLE));
        views.setViewVisibility(R.id.clock, s.digital ? View.VISIBLE : View.GONE);
        views.setViewVisibility(R.id.analogclock, s.digital ? View.GONE : View.VISIBLE);
        // Both format setters get the same pattern, so the clock follows the saved choice whatever
        // the device's 24-hour setting is: "HH:mm" when 24-hour is set, "hh:mm a" with AM/PM
        // otherwise.
        views.setCharSequence(R.id.clock, "setFormat12Hour", s.twentyFourHour ? "HH:mm" : "hh:mm a");
        views.setCharSequence(R.id.clock, "setFormat24Hour", s.twentyFourHour ? "HH:mm" : "hh:mm a");
        views.setViewVisibility(R.id.date, s.showDate ? View.VISIBLE : View.GONE);
        views.setCharSequence(R.id.single_widget_cust_city, "setText", s.cityName);
        views.setString(R.id.clock, "setTimeZone", s.timezone);
        views.setString(R.id.date, "setTimeZone", s.timezone);
        for (int id : new int[]{R.id.clock, R.id.date, R.id.single_widget_cust_city}) {
            views.setTextColor(id, s.textColor);
            // The time text is 7 sp larger than the date and city. For example, a fontSize of 14
            // gives 21 sp for R.id.clock and 14 sp for the other two views.
            views.setTextViewTextSize(id, TypedValue.COMPLEX_UNIT_SP, id == R.id.clock ? s.fontSize + 7 : s.fontSize);
        }
        views.setImageViewBitmap(R.id.analogclock,
                WidgetRenderer.renderClockBitmap(context, s.timezone, s.dialColor, s.dialNumberColor, s.hourColor, s.minColor));
        // The card drawable depends on the mode; it is turned into a bitmap and tinted with
        // bgColor before it is set on card_bg.
        int card = s.digital ? R.drawable.bg_singleclock_a : R.drawable.bg_singleclock_b;
        views.setImageViewBitmap(R.id.card_bg, WidgetRenderer.tintBitmap(
                WidgetRenderer.drawableToBitmap(ContextCompat.getDrawable(context, card)), s.bgColor));
        return views;
    }
}
