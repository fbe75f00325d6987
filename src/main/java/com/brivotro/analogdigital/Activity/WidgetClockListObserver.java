/*
 * Observer of the widget clocks' LiveData that holds the editor activity and fills its public
 * fields. Each emission rebuilds everything from scratch: the saved list, a separate working list,
 * the palette, the adapter and the layout manager. It then replays every stored style choice
 * through the activity's setters.
 */
package com.brivotro.analogdigital.Activity;

import android.content.res.TypedArray;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivotro.schue.R;

import app.clock.list.WidgetClockAdapter;
import app.clock.model.ClockItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the list widget editor with the widget clocks: the lists save reads, the background
 * palette and the preview, styled with the editor's current choices.
 */
public final class WidgetClockListObserver implements Observer<List<ClockItem>> {
    public final Edit_List_WidgetActivity activity;

    public WidgetClockListObserver(Edit_List_WidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<ClockItem> clocks) {
        Edit_List_WidgetActivity a = activity;
        a.savedItems = clocks;
        // A new list over the same items: adding, removing or reordering in clockItems leaves
        // savedItems alone, but changes to an item show in both.
        a.clockItems = new ArrayList<>(clocks);
        TypedArray backgrounds = a.getResources().obtainTypedArray(R.array.gradient_bgs);
        a.colorPalette = new int[backgrounds.length()];
        for (int i = 0; i < a.colorPalette.length; i++) {
            // Entries that are not resources become 0.
            a.colorPalette[i] = backgrounds.getResourceId(i, 0);
        }
        // A TypedArray must be recycled once read; the ids are already copied into the palette.
        backgrounds.recycle();
        a.clockAdapter = new WidgetClockAdapter(a, a.clockItems, a.colorPalette);
        a.clockRecycler.setLayoutManager(new LinearLayoutManager(a));
        a.clockRecycler.setAdapter(a.clockAdapter);
        a.setDigitalClock(a.digitalClock);
        a.setHour24Format(a.hour24Format);
        a.setShowDate(a.showDate);
        a.setFontSize(a.fontSize);
        a.setFontName(a.selectedFont);
        a.setFontColor(a.fontColor);
        a.setDialColor(a.dialColor);
        a.setDialNumberColor(a.dialNumberColor);
        a.setHourColor(a.hourColor);
        a.setMinuteColor(a.minuteColor);
        a.setSecondColor(a.secondColor);
    }
}
