/*
 * Drives the meeting page inside MainActivityDrawer with three clocks in the database. The tests
 * cover moving one seek bar across zones, select mode with deleting, and drag reordering.
 * openWithThreeClocks resets MeetingFragment's static selection state, inserts Tokyo, London and
 * New York, opens the page from the toolbar, and waits until all three rows are bound. Each test
 * then touches real views and reads the page's static fields. After each test the screen is torn
 * down and the database closed, so the next test starts afresh.
 */
package app.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotro.analogdigital.Activity.MainActivityDrawer;
import com.brivotro.analogdigital.RoomDataBase.ClockDatabase;
import com.brivotro.schue.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.clock.dao.ClockDao;
import app.clock.list.MeetingAdapter;
import app.clock.model.ClockItem;
import support.Await;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** A tall screen, so all three rows are laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MeetingPageTest {
    private ActivityController<MainActivityDrawer> controller;
    private MeetingFragment page;

    @After
    public void closeScreenAndDatabase() {
        controller.pause().stop().destroy();
        Await.closeDatabase();
    }

    private ClockDao dao() {
        return ClockDatabase.getInstance(RuntimeEnvironment.getApplication()).clockDao();
    }

    /**
     * When the list has a layout pending and a known width, it is measured and laid out at its
     * current size, so findViewHolderForAdapterPosition sees bound holders. The lookup can still
     * return null, and the waits in openWithThreeClocks retry until it does not.
     */
    private MeetingAdapter.MeetingViewHolder row(int position) {
        RecyclerView list = page.recyclerView;
        if (list.isLayoutRequested() && list.getWidth() > 0) {
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        return (MeetingAdapter.MeetingViewHolder) page.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private void openWithThreeClocks() {
        // These are static and outlive one test in the same process, so they are reset before the
        // page is created.
        MeetingFragment.selectMode = false;
        MeetingFragment.allSelected = false;
        MeetingFragment.selectedCount = 0;
        dao().insert(new ClockItem("Asia/Tokyo", "Japan", "Tokyo", 0L, "GMT+09:00", true, true));
        dao().insert(new ClockItem("Europe/London", "UK", "London", 0L, "GMT+00:00", true, true));
        dao().insert(new ClockItem("America/New_York", "USA", "New York", 0L, "GMT-05:00", true, true));
        // A later start: the first start's device clock is not seeded again.
        RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_FIRST", 0).edit().putBoolean("FIRSTKEY", false).commit();
        controller = Robolectric.buildActivity(MainActivityDrawer.class).setup();
        controller.get().findViewById(R.id.tool_img_meeting).performClick();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeetingFragment) {
                page = (MeetingFragment) fragment;
            }
        }
        // The first wait is for the adapter to hold three clocks. The second also waits for the
        // third row's holder, which the tall screen lets fit.
        Await.until(() -> page.adapter != null && page.adapter.getItemCount() == 3);
        Await.until(() -> page.adapter != null && page.adapter.getItemCount() == 3 && row(2) != null);
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta keys; the caller recycles nothing,
        // which a test can afford.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /** Holds a finger on the view past the long-press time, then lifts it, as a user does. */
    private static void pressAndHold(View view) {
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
        // Idling one second passes the long-press timeout, so the long press fires before the
        // finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.onTouchEvent(touch(MotionEvent.ACTION_UP, 5, 5));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void movingOneBarShowsTheSameMomentInEveryZone() {
        openWithThreeClocks();
        View bar = row(0).seekBar;
        // With no padding and a width of 1440 px, each pixel stands for one minute of the day, so
        // touching x = 540 asks for 540 minutes, which is 09:00.
        bar.setPadding(0, 0, 0, 0);
        bar.layout(0, 0, 1440, 40);
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 540, 20));
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 540, 20));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("09:00 AM", row(0).timestampText.getText().toString());
        // At 09:00 the thumb must be the sun drawable.
        assertEquals(R.drawable.sun, shadowOf(row(0).seekBar.getThumb()).getCreatedFromResId());
        // The expected times for the other rows are Tokyo's 09:00 today moved to London and New
        // York, formatted with "hh:mm a" in US English as the page shows them.
        ZonedDateTime tokyoNine = LocalDate.now(ZoneId.of("Asia/Tokyo")).atTime(9, 0).atZone(ZoneId.of("Asia/Tokyo"));
        DateTimeFormatter format = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
        assertEquals(tokyoNine.withZoneSameInstant(ZoneId.of("Europe/London")).format(format), row(1).timestampText.getText().toString());
        assertEquals(tokyoNine.withZoneSameInstant(ZoneId.of("America/New_York")).format(format), row(2).timestampText.getText().toString());

        // A long click on another row enters select mode, and Tokyo must still read 09:00 AM
        // afterwards, so entering select mode does not reset the bars.
        row(1).cardContainer.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("09:00 AM", row(0).timestampText.getText().toString());
    }

    @Test
    public void selectModeSelectsDeletesAndLeavesOnBack() {
        openWithThreeClocks();
        pressAndHold(row(1).cardContainer);
        assertTrue(MeetingFragment.selectMode);
        // The long-pressed row's clock, London at index 1, is selected and the delete bar appears.
        assertTrue(MeetingFragment.selectedClocks.get(1).selected);
        assertEquals(View.VISIBLE, MeetingFragment.deleteBar.getVisibility());

        // The button toggles: the first click selects all three and changes its label, and the
        // second click clears every selection, London included.
        MeetingFragment.selectButton.performClick();
        assertEquals(3, MeetingFragment.selectedCount);
        assertEquals("Unselect all", MeetingFragment.selectButton.getText().toString());
        MeetingFragment.selectButton.performClick();
        assertEquals(0, MeetingFragment.selectedCount);
        assertFalse(MeetingFragment.selectedClocks.get(1).selected);

        // Holding the card view, not only its container, also selects the row.
        pressAndHold(row(1).cardView);
        assertTrue(MeetingFragment.selectedClocks.get(1).selected);
        // The page asks for focus when it is created; in MainActivityDrawer under this host it
        // does not keep it, so it is given again for the key to reach the page's listener.
        page.getView().requestFocus();
        // The back key leaves select mode and clears the selection it held.
        page.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(MeetingFragment.selectMode);
        assertFalse(MeetingFragment.selectedClocks.get(1).selected);

        shadowOf(Looper.getMainLooper()).idle();
        // This enters select mode again with London selected, ready for the delete tests.
        row(1).cardContainer.performLongClick();
        MeetingFragment.deleteBar.performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative button cancels the deletion, so all three clocks remain.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, dao().getWidgetClocks().size());

        // The same selection is still active, so confirming this time deletes only London. The
        // wait is needed because the removal is checked through the database until it lands.
        MeetingFragment.deleteBar.performClick();
        Await.until(() -> ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Await.until(() -> dao().getWidgetClocks().size() == 2);
        // The survivors keep their order: Tokyo first, then New York.
        assertEquals("Tokyo", ((ClockItem) dao().getWidgetClocks().get(0)).stateOrCity);
        assertEquals("New York", ((ClockItem) dao().getWidgetClocks().get(1)).stateOrCity);
    }

    @Test
    public void draggingTheHandleMovesTheRow() {
        openWithThreeClocks();
        RecyclerView list = page.recyclerView;
        View handle = row(0).moveHandle;
        int[] listAt = new int[2];
        int[] handleAt = new int[2];
        list.getLocationInWindow(listAt);
        handle.getLocationInWindow(handleAt);
        // The handle's centre is turned into the list's coordinates by subtracting the two window
        // positions.
        float x = handleAt[0] - listAt[0] + handle.getWidth() / 2f;
        float y = handleAt[1] - listAt[1] + handle.getHeight() / 2f;
        float rowHeight = row(0).itemView.getHeight();
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        // The drag goes down in six even steps to 1.5 row heights, idling after each step so every
        // move is handled. It ends past the middle of London's row, so Tokyo and London swap.
        for (int step = 1; step <= 6; step++) {
            list.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x, y + rowHeight * 1.5f * step / 6));
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y + rowHeight * 1.5f));
        shadowOf(Looper.getMainLooper()).idle();
        // selectedClocks mirrors the new order, with London now first and Tokyo second.
        assertEquals("London", MeetingFragment.selectedClocks.get(0).stateOrCity);
        assertEquals("Tokyo", MeetingFragment.selectedClocks.get(1).stateOrCity);
    }
}
