/*
 * Covers the two clock editing screens. AddClockActivity lists every time zone id and filters them
 * as the search text changes. Its side index bar scrolls to a letter without picking, and a row
 * click returns the chosen zone as the result and finishes. EditClockActivity is started with a
 * stored clock in its intent. Saving rejects a blank country or city, writes the edit and
 * finishes, and deleting asks first. The database is reached through the ClockDatabase singleton
 * and closed after each test.
 */
package com.brivotro.analogdigital.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotro.analogdigital.RoomDataBase.ClockDatabase;
import com.brivotro.schue.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.TimeZone;

import app.clock.dao.ClockDao;
import app.clock.list.ClockListAdapter;
import app.clock.model.ClockItem;
import support.Await;

@RunWith(RobolectricTestRunner.class)
public class AddEditClockTest {

    @After
    public void closeDatabase() {
        Await.closeDatabase();
    }

    @Test
    public void searchFiltersZonesAndPickReturnsTheZone() {
        AddClockActivity activity = Robolectric.buildActivity(AddClockActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_clock);
        EditText search = activity.findViewById(R.id.edit_search);
        // The unfiltered list has one row per id from TimeZone.getAvailableIDs, so the count is
        // compared against that rather than a fixed number.
        int everyZone = TimeZone.getAvailableIDs().length;
        assertEquals(everyZone, list.getAdapter().getItemCount());

        search.setText("Tokyo");
        // The count is checked with no looper idle after setText, so filtering has taken effect by
        // then.
        assertEquals(1, list.getAdapter().getItemCount());
        // Rows only get view holders after a layout pass, so the list is measured and laid out
        // before findViewHolderForAdapterPosition.
        layOut(list);
        ClockListAdapter.ClockViewHolder row = (ClockListAdapter.ClockViewHolder) list.findViewHolderForAdapterPosition(0);
        // The row shows the zone id as its city text and the offset in the form GMT+09:00.
        assertEquals("Asia/Tokyo", row.cityText.getText().toString());
        assertEquals("GMT+09:00", row.gmtText.getText().toString());

        search.setText("");
        assertEquals(everyZone, list.getAdapter().getItemCount());
        // Lower-case tokyo still matches the same single row, so matching ignores case.
        search.setText("tokyo");
        layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click sets RESULT_OK with the zone id under INTENT_ADDCLOCK_SEARCHSTRING and
        // finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Asia/Tokyo", shadowOf(activity).getResultIntent().getStringExtra("INTENT_ADDCLOCK_SEARCHSTRING"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void indexBarBringsTheTouchedSectionToTheTopAndPicksNothing() {
        AddClockActivity activity = Robolectric.buildActivity(AddClockActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_clock);
        layOut(list);
        SectionIndexer index = (SectionIndexer) list.getAdapter();
        Object[] sections = index.getSections();
        // e is the section index of E. It would be -1 if no section were E, which would put the
        // touch above the list.
        int e = Arrays.asList(sections).indexOf("E");
        // The bar is two index letters (10 sp) wide along the right edge; each letter has an equal slot.
        float x = 1000 - 10 * activity.getResources().getDisplayMetrics().scaledDensity;
        // The touch lands mid-slot across the 2000 px height. For example, with 20 sections and e
        // = 4, y = 100 * 4.5 = 450.
        float y = 2000f / sections.length * (e + 0.5f);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap on the bar, not a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the scroll posted by the touch, and the second layout places the rows at the
        // new offset.
        shadowOf(Looper.getMainLooper()).idle();
        layOut(list);
        // The first fully visible row must be the first row of section E, and the activity must
        // not finish, so a touch on the bar picks no zone.
        assertEquals(index.getPositionForSection(e),
                ((LinearLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        assertFalse(activity.isFinishing());
    }

    private static void layOut(RecyclerView list) {
        // Raw 1000 and 2000 carry zero mode bits, so they measure as UNSPECIFIED with those sizes.
        // layout then fixes the bounds at 1000 x 2000, which the touch math in the index test
        // assumes.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
    }

    private ClockDao dao() {
        return ClockDatabase.getInstance(RuntimeEnvironment.getApplication()).clockDao();
    }

    private EditClockActivity editStoredClock() {
        // Both flags are true, so the clock shows up in getWidgetClocks. It is read back so the
        // intent carries the id the database assigned.
        dao().insert(new ClockItem("Asia/Tokyo", "Japan", "Tokyo", 0L, "GMT+09:00", true, true));
        ClockItem stored = (ClockItem) dao().getWidgetClocks().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditClockActivity.class)
                .putExtra("INTENT_CLOCK_MODEL", stored);
        return Robolectric.buildActivity(EditClockActivity.class, intent).setup().get();
    }

    @Test
    public void savingUpdatesTheClockAndEmptyFieldsSaveNothing() {
        EditClockActivity activity = editStoredClock();
        assertEquals("Japan", ((TextView) activity.findViewById(R.id.edit_title)).getText().toString());

        ((EditText) activity.findViewById(R.id.edit_title)).setText("  ");
        // A country of two spaces counts as empty. The toast names the country.
        activity.findViewById(R.id.savebtn).performClick();
        assertEquals("Country should not be empty!", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_title)).setText("Nippon");
        ((EditText) activity.findViewById(R.id.edit_subtitle)).setText("");
        // Once the country is filled, an empty city gets its own toast and the screen stays open.
        activity.findViewById(R.id.savebtn).performClick();
        assertEquals("City should not be empty!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.edit_subtitle)).setText("Osaka");
        // Toggling the switch clears the widget flag. The save is detected when getWidgetClocks
        // becomes empty, and the screen then finishes.
        activity.findViewById(R.id.switch_showaswidget).performClick();
        activity.findViewById(R.id.savebtn).performClick();
        Await.until(() -> dao().getWidgetClocks().isEmpty());
        assertTrue(activity.isFinishing());
        // The row count stays at 1, so saving changed the stored clock instead of adding another.
        ClockItem saved = Await.value(dao().getAllClocks(), clocks -> clocks.size() == 1).get(0);
        assertEquals("Nippon", saved.country);
        assertEquals("Osaka", saved.stateOrCity);
    }

    @Test
    public void deleteAsksFirstAndOnlyYesRemoves() {
        EditClockActivity activity = editStoredClock();
        activity.findViewById(R.id.deletebtn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only closes the dialog: the clock remains and the screen stays open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, dao().getWidgetClocks().size());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.deletebtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only the positive button deletes, and after it the screen finishes.
        Await.until(() -> dao().getWidgetClocks().isEmpty());
        assertTrue(activity.isFinishing());
    }
}
