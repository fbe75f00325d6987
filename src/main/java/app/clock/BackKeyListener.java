package app.clock;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.brivotro.schue.R;

import app.clock.model.ClockItem;

public final class BackKeyListener implements View.OnKeyListener {
	public final MeetingFragment fragment;

	public BackKeyListener(MeetingFragment meetingFragment) {
		this.fragment = meetingFragment;
	}

	@Override
	public boolean onKey(final View view, final int keyCode, final KeyEvent event) {
		final boolean handled = false;
		// Consumes only back-key presses (keycode 4, action 0 is down) while select mode is on.
		// Key-up events and other keys pass through unhandled.
		if (event.getAction() == 0 && keyCode == 4 && MeetingFragment.selectMode) {
			Log.e("dhdf", "setBackExit: if ");
			// Unmarks every selected clock, resets the count and button text, hides the delete
			// bar, then refreshes the list.
			for (int i = 0; i < MeetingFragment.selectedClocks.size(); i++) {
				((ClockItem) MeetingFragment.selectedClocks.get(i)).selected = false;
			}
			MeetingFragment.selectedCount = 0;
			MeetingFragment.allSelected = Boolean.valueOf(false);
			MeetingFragment.selectButton.setText(fragment.getResources().getString(R.string.select));
			MeetingFragment.deleteBar.setVisibility(View.GONE);
			MeetingFragment.deleteBar.setVisibility(View.GONE);
			MeetingFragment.selectMode = Boolean.valueOf(false);
			fragment.adapter.notifyDataSetChanged();
			return true;
		}
		return handled;
	}
}
