/*
 * Leaves MeetingFragment's select mode when back is pressed. It clears each selected clock's flag,
 * resets the shared selection count and all-selected flag, restores the select button label and
 * hides the delete bar. All of this state is static on MeetingFragment; only the adapter is
 * reached through the held fragment.
 */
package app.clock;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.brivotro.schue.R;

public final class BackKeyListener implements View.OnKeyListener {
	public final MeetingFragment fragment;

	public BackKeyListener(MeetingFragment meetingFragment) {
		this.fragment = meetingFragment;
	}

	@Override
	public boolean onKey(final View view, final int keyCode, final KeyEvent event) {
		// Consumes only back-key presses while select mode is on. Key-up events and other keys pass
		// through unhandled.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && MeetingFragment.selectMode) {
			Log.e("dhdf", "setBackExit: if ");
			for (int i = 0; i < MeetingFragment.selectedClocks.size(); i++) {
				MeetingFragment.selectedClocks.get(i).selected = false;
			}
			MeetingFragment.selectedCount = 0;
			MeetingFragment.allSelected = false;
			MeetingFragment.selectButton.setText(fragment.getResources().getString(R.string.select));
			MeetingFragment.deleteBar.setVisibility(View.GONE);
			MeetingFragment.selectMode = false;
			// The refresh comes after every flag is cleared, so rows redraw unselected.
			fragment.adapter.notifyDataSetChanged();
			return true;
		}
		return false;
	}
}
