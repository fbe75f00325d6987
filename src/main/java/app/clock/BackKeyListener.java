package app.clock;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.brivotro.schue.R;

import app.clock.model.ClockItem;

public final class BackKeyListener implements View.OnKeyListener {
	public final ClockListFragment2 fragment;

	public BackKeyListener(ClockListFragment2 clockListFragment2) {
		this.fragment = clockListFragment2;
	}

	@Override
	public boolean onKey(final View view, final int keyCode, final KeyEvent event) {
		final boolean handled = false;
		// Consumes only back-key presses (keycode 4, action 0 is down) while select mode is on.
		// Key-up events and other keys pass through unhandled.
		if (event.getAction() == 0 && keyCode == 4 && ClockListFragment2.selectMode) {
			Log.e("dhdf", "setBackExit: if ");
			// Unmarks every selected clock, resets the count and button text, hides the delete
			// bar, then refreshes the list.
			for (int i = 0; i < ClockListFragment2.selectedClocks.size(); i++) {
				((ClockItem) ClockListFragment2.selectedClocks.get(i)).selected = false;
			}
			ClockListFragment2.selectedCount = 0;
			ClockListFragment2.allSelected = Boolean.valueOf(false);
			ClockListFragment2.selectButton.setText(fragment.getResources().getString(R.string.select));
			ClockListFragment2.deleteBar.setVisibility(View.GONE);
			ClockListFragment2.deleteBar.setVisibility(View.GONE);
			ClockListFragment2.selectMode = Boolean.valueOf(false);
			fragment.adapter.notifyDataSetChanged();
			return true;
		}
		return handled;
	}
}
