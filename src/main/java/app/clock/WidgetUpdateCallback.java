package app.clock;

import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.brivotro.analogdigital.List_ClockWidget.ClockWidgetProvider;

import app.model.ClockItem;

import java.util.List;

// Observes the clock list, rebuilds the list view and asks the widget to update
public final class WidgetUpdateCallback implements g1.l_2 {
	public final ClockListFragment fragment;

	public WidgetUpdateCallback(ClockListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Receives the whole stored list and makes it the shared list. The mode follows the first
	 * clock; an empty list keeps the current mode.
	 */
	@Override
	public void a(Object data) {
		List<ClockItem> clockItems = (List<ClockItem>) data;
		ClockListFragment.clockList = clockItems;
		if (clockItems != null && clockItems.size() > 0) {
			fragment.isDigitalMode = ClockListFragment.clockList.get(0).digitalMode;
		}
		fragment.setupRecyclerView();

		try {
			Intent i = new Intent(fragment.t(), ClockWidgetProvider.class);
			i.setAction("update_widget");
			// Request code 0 with the same intent reuses a single broadcast. If it is cancelled,
			// this is only logged.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(fragment.t(), 0, i, PendingIntent.FLAG_IMMUTABLE);
			pendingIntent.send();
		} catch (PendingIntent.CanceledException e) {
			Log.e("edad", "Error widgetTrial()=" + e.toString());
		}
	}
}
