/*
 * Hands the widget list a ClockRemoteViewsFactory built from the application context and the
 * binding intent, which carries the widget id extra and a per-widget data URI.
 */
package com.brivotro.analogdigital.List_ClockWidget;

import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViewsService;

import widget.ClockRemoteViewsFactory;

public class WidgetService extends RemoteViewsService {

    @Override // android.widget.RemoteViewsService
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        Log.e("ysysysyy", "onGetViewFactory: ");
        return new ClockRemoteViewsFactory(getApplicationContext(), intent);
    }
}
