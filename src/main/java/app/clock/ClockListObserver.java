package app.clock;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.clock.list.MeetingAdapter;
import callback.ItemTouchCallback2;
import model.ClockItem;
import observer.DataCallback;
import util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

// Observer da lista de relógios
public final class ClockListObserver implements DataCallback {

    public final ClockListFragment2 fragment;

    public ClockListObserver(ClockListFragment2 fragment) { this.fragment = fragment; }

    /**
     * Runs on every emission of the clock list and rebuilds both the copies and a new adapter each
     * time, so the screen always reflects the latest list.
     */
    @Override
    public final void onData(Object data) {
        var source = (List<ClockItem>) data;
        ClockListFragment2.selectedClocks = new ArrayList<>();
        ClockListFragment2.allClocks = new ArrayList<>();
        // allClocks keeps the emitted list itself, while selectedClocks gets copies in the same
        // order, so index i refers to the same clock in both lists.
        ClockListFragment2.allClocks = source;
        for (int i = 0; i < source.size(); i++) {
            // Hour and minute are read in the clock's own time zone, e.g. "14" and "30" are parsed
            // to 14 and 30 before being passed to toMinutes.
            ClockListFragment2.selectedClocks.add(new ClockItem(
                    source.get(i).time,
                    source.get(i).city,
                    source.get(i).label,
                    TimeUtils.toMinutes(Integer.parseInt(TimeUtils.format(source.get(i).time, source.get(i).timeZone, "HH")), Integer.parseInt(TimeUtils.format(source.get(i).time, source.get(i).timeZone, "mm"))),
                    source.get(i).timeZone,
                    source.get(i).enabled,
                    source.get(i).analog));
        }

        fragment.t();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        fragment.adapter = new MeetingAdapter(fragment.t(), ClockListFragment2.selectedClocks, fragment, fragment, fragment);
        ItemTouchCallback2 itemTouchCallback = new ItemTouchCallback2(fragment.adapter);
        fragment.itemTouchHelper = new androidx.recyclerview.widget.n_2(itemTouchCallback);
        fragment.recyclerView.setLayoutManager(linearLayoutManager);
        fragment.recyclerView.setAdapter(fragment.adapter);
        fragment.adapter.c();
        fragment.updateVisibility();

    }
}
