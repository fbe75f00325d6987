/*
 * Toggles select-all over MeetingFragment's static clock list. In select mode with some entries
 * unselected, it marks all of them selected and relabels the button. When every entry is selected,
 * it clears every flag and leaves select mode. Either way the adapter is refreshed at the end.
 */
package app.clock;

import android.view.View;

import com.brivotro.schue.R;

public final class SelectAllClickListener implements View.OnClickListener {
    public final MeetingFragment fragment;

    public SelectAllClickListener(MeetingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // A selectedCount below the list size means at least one entry is unselected; for example,
        // 2 of 3 takes this branch.
        if (MeetingFragment.selectMode && MeetingFragment.selectedCount < MeetingFragment.selectedClocks.size()) {
            for (int i = 0; i < MeetingFragment.selectedClocks.size(); i++) {
                MeetingFragment.selectedClocks.get(i).selected = true;
            }
            MeetingFragment.allSelected = true;
            MeetingFragment.selectedCount = MeetingFragment.selectedClocks.size();
            MeetingFragment.selectButton.setText(fragment.getResources().getString(R.string.unselectall));
        } else if (MeetingFragment.allSelected && MeetingFragment.selectedCount == MeetingFragment.selectedClocks.size()) {
            for (int i = 0; i < MeetingFragment.selectedClocks.size(); i++) {
                MeetingFragment.selectedClocks.get(i).selected = false;
            }
            fragment.adapter.notifyDataSetChanged();
            MeetingFragment.selectedCount = 0;
            MeetingFragment.allSelected = false;
            MeetingFragment.selectMode = false;
        }

        fragment.adapter.notifyDataSetChanged();
    }
}
