/*
 * Builds list-style clock widgets. For each widget id it binds the list view to WidgetService,
 * whose factory supplies the rows, sets an empty view, and sets a row-click template that opens
 * Edit_List_WidgetActivity for that widget. onUpdate does this for the ids the system passes.
 * onReceive repeats the full build for every placed widget on "update_widget", and on the system
 * update actions and "actionRefresh" it only asks for a data refresh.
 */
package com.brivotro.analogdigital.List_ClockWidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.brivotro.analogdigital.Activity.Edit_List_WidgetActivity;
import com.brivotro.schue.R;

public class ClockWidgetProvider extends AppWidgetProvider {
    @Override // android.appwidget.AppWidgetProvider
    public final void onDisabled(Context context) {
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.e("rfgdgd", "onUpdate: ");
        // Each pass builds its own intents carrying the widget id, so every widget gets its own
        // editor target and list adapter.
        for (int appWidgetId : appWidgetIds) {
            Intent intent = new Intent(context, Edit_List_WidgetActivity.class);
            intent.putExtra("appWidgetId", appWidgetId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Putting the intent's own URI into its data makes intents for different widget ids
            // unequal under Intent.filterEquals. As a result, PendingIntents that all use request
            // code 0 are not merged, and the service binds a separate factory per widget.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            PendingIntent openEditor = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            Intent serviceIntent = new Intent(context, WidgetService.class);
            serviceIntent.putExtra("appWidgetId", appWidgetId);
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_default);
            remoteViews.setRemoteAdapter(R.id.rv_clocks, serviceIntent);
            remoteViews.setEmptyView(R.id.rv_clocks, R.id.example_widget_empty_view);
            remoteViews.setPendingIntentTemplate(R.id.rv_clocks, openEditor);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            // Tells the bound factory its data changed, so the list adapter reloads its rows after
            // the layout is applied.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.rv_clocks);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onEnabled(Context context) {
        Log.e("yuyuy", "onEnabled");
    }

    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // The base receiver dispatches system widget actions such as APPWIDGET_UPDATE to onUpdate
        // before the checks below run.
        super.onReceive(context, intent);
        String action = intent.getAction();
        Log.e("ghfhydfryh", "onReceive: " + action + "---android.appwidget.action.APPWIDGET_UPDATE");
        if (action.equals("android.appwidget.action.APPWIDGET_UPDATE") || action.equals("android.appwidget.action.APPWIDGET_UPDATE_OPTIONS")) {
            // The widget id comes from the "appWidgetId" extra and falls back to 0 when that extra
            // is absent.
            AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(intent.getIntExtra("appWidgetId", 0), R.id.rv_clocks);
        }
        // Rebuilds the whole layout for every placed widget of this provider, not only its data,
        // so the adapter and click template are set again as in onUpdate.
        if (intent.getAction().equals("update_widget")) {
            Log.e("rdfgdfg", "onChanged: inRefresh");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, ClockWidgetProvider.class));
            for (int i = 0; i < appWidgetIds.length; i++) {
                Intent serviceIntent = new Intent(context, WidgetService.class);
                serviceIntent.putExtra("appWidgetId", appWidgetIds[i]);
                serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_default);
                remoteViews.setRemoteAdapter(R.id.rv_clocks, serviceIntent);
                remoteViews.setEmptyView(R.id.rv_clocks, R.id.example_widget_empty_view);
                // The same row-click template as onUpdate sets.
                Intent editor = new Intent(context, Edit_List_WidgetActivity.class);
                editor.putExtra("appWidgetId", appWidgetIds[i]);
                editor.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                editor.setData(Uri.parse(editor.toUri(Intent.URI_INTENT_SCHEME)));
                remoteViews.setPendingIntentTemplate(R.id.rv_clocks, PendingIntent.getActivity(context, 0, editor, PendingIntent.FLAG_IMMUTABLE));
                appWidgetManager.updateAppWidget(appWidgetIds[i], remoteViews);
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds[i], R.id.rv_clocks);
            }
        }
        // Refreshes the list data for one widget and shows the clicked row position, which is 0
        // when "extraItemPosition" is missing.
        if ("actionRefresh".equals(intent.getAction())) {
            AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(intent.getIntExtra("appWidgetId", 0), R.id.rv_clocks);
            Toast.makeText(context, "Clicked position: " + intent.getIntExtra("extraItemPosition", 0), Toast.LENGTH_SHORT).show();
        }
    }
}
