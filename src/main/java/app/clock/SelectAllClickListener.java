package app.clock;

import android.view.View;

import com.brivotro.schue.R;

import app.clock.model.ClockItem;

public final class SelectAllClickListener implements View.OnClickListener {
    public final ClockListFragment2 fragment;

    public SelectAllClickListener(ClockListFragment2 fragment) {
        this.fragment = fragment;
    }

    /**
     * An empty list never satisfies the first branch, since 0 is not below 0.
     */
    @Override
    public final void onClick(View view) {
        // Selects every clock only while in select mode and while not everything is selected yet.
        if (ClockListFragment2.selectMode && ClockListFragment2.selectedCount < ClockListFragment2.selectedClocks.size()) {
            for (int i2 = 0; i2 < ClockListFragment2.selectedClocks.size(); i2++) {
                ((ClockItem) ClockListFragment2.selectedClocks.get(i2)).selected = true;
            }
            ClockListFragment2.allSelected = true;
            ClockListFragment2.selectedCount = ClockListFragment2.selectedClocks.size();
            ClockListFragment2.selectButton.setText(fragment.getResources().getString(R.string.unselectall));
        } else if (ClockListFragment2.allSelected && ClockListFragment2.selectedCount == ClockListFragment2.selectedClocks.size()) {
            // Reached when every item is already selected; clearing the flags also leaves select
            // mode.
            for (int i2 = 0; i2 < ClockListFragment2.selectedClocks.size(); i2++) {
                ((ClockItem) ClockListFragment2.selectedClocks.get(i2)).selected = false;
            }
            fragment.adapter.notifyDataSetChanged();
            ClockListFragment2.selectedCount = 0;
            ClockListFragment2.allSelected = false;
            ClockListFragment2.selectMode = false;
        }

        fragment.adapter.notifyDataSetChanged();
    }
}
