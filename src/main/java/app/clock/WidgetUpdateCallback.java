/*
 * Takes each clock list from the view model's live data, stores it in ClockListFragment's static
 * list and rebuilds that fragment's list. It then broadcasts an update_widget action to the widget
 * provider through an immutable PendingIntent.
 */
package app.clock;

import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import com.brivotro.analogdigital.List_ClockWidget.ClockWidgetProvider;

import androidx.lifecycle.Observer;

import app.clock.model.ClockItem;

import java.util.List;

// Observes the clock list, rebuilds the list view and asks the widget to update
public final class WidgetUpdateCallback implements Observer<List<ClockItem>> {
	public final ClockListFragment fragment;

	public WidgetUpdateCallback(ClockListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged(List<ClockItem> clockItems) {
		// Replaced before setupRecyclerView runs, since that method builds its adapter from this
		// static list.
		ClockListFragment.clockList = clockItems;
		if (clockItems != null && clockItems.size() > 0) {
			// An empty or null list keeps the previous mode.
			fragment.isDigitalMode = ClockListFragment.clockList.get(0).isDigital;
		}
		fragment.setupRecyclerView();

		// A cancelled intent is only logged, so the list refresh above still stands.
		try {
			Intent i = new Intent(fragment.requireActivity(), ClockWidgetProvider.class);
			i.setAction("update_widget");
			PendingIntent pendingIntent = PendingIntent.getBroadcast(fragment.requireActivity(), 0, i, PendingIntent.FLAG_IMMUTABLE);
			pendingIntent.send();
		} catch (PendingIntent.CanceledException e) {
			Log.e("edad", "Error widgetTrial()=" + e.toString());
		}
	}
}
