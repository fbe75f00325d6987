/*
 * Rebuilds the meeting clock list each time the observed list changes. The new list is stored in
 * MeetingFragment's static allClocks, and a parallel selectedClocks list is filled with copies
 * that carry each zone's current hour and minute. The observer then builds a new adapter, item
 * touch helper and layout manager for the fragment's RecyclerView. Later delete and select-all
 * code relies on the two static lists sharing indices.
 */
package app.clock;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.clock.list.MeetingAdapter;
import app.clock.callback.MeetingItemTouchCallback;
import app.clock.model.ClockItem;
import util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

// Observer da lista de relógios
public final class ClockListObserver implements Observer<List<ClockItem>> {

    public final MeetingFragment fragment;

    public ClockListObserver(MeetingFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onChanged(List<ClockItem> source) {
        // Replaced on each emission and filled in source order, so index i here matches index i in
        // allClocks.
        MeetingFragment.selectedClocks = new ArrayList<>();
        MeetingFragment.allClocks = source;
        for (int i = 0; i < source.size(); i++) {
            // Hour and minute are read in the clock's own time zone, e.g. "14" and "30" are parsed
            // to 14 and 30 before being passed to timeInMillis.
            MeetingFragment.selectedClocks.add(new ClockItem(
                    source.get(i).timezoneId,
                    source.get(i).country,
                    source.get(i).stateOrCity,
                    TimeUtils.timeInMillis(Integer.parseInt(TimeUtils.formatCurrentTime(source.get(i).timezoneId, "HH")), Integer.parseInt(TimeUtils.formatCurrentTime(source.get(i).timezoneId, "mm"))),
                    source.get(i).gmt,
                    source.get(i).showAsWidget,
                    source.get(i).isDigital));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.requireActivity());
        // The fragment fills the last three constructor arguments. A new adapter and touch helper
        // are made on every emission, and the helper is attached to the same RecyclerView.
        fragment.adapter = new MeetingAdapter(fragment.requireActivity(), MeetingFragment.selectedClocks, fragment, fragment, fragment);
        MeetingItemTouchCallback itemTouchCallback = new MeetingItemTouchCallback(fragment.adapter);
        fragment.itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        fragment.itemTouchHelper.attachToRecyclerView(fragment.recyclerView);
        fragment.recyclerView.setLayoutManager(linearLayoutManager);
        fragment.recyclerView.setAdapter(fragment.adapter);
        fragment.adapter.notifyDataSetChanged();
        // Called last, once the RecyclerView holds the adapter for the new list.
        fragment.updateVisibility();

    }
}
