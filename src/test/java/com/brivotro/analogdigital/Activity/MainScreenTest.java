/*
 * Drives the main drawer screen at a tall 1200dp configuration. It covers seeding a device-zone
 * clock on first start, the tap-target prompt, adding a clock through the add screen's result,
 * editing, swipe-to-delete with confirmation, page switching from the toolbar icons, the overflow
 * menu, the theme choice and the 12/24-hour choice. open() builds the activity, keeps the
 * pre-setup instance in started, idles two emulated seconds, then reads the current activity and
 * its ClockListFragment. Static state is read directly: MainActivityDrawer.pager and instance, and
 * ClockListFragment.clockList.
 */
package com.brivotro.analogdigital.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotro.analogdigital.RoomDataBase.ClockDatabase;
import com.brivotro.schue.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.clock.ClockListFragment;
import app.clock.dao.ClockDao;
import app.clock.list.MainClockAdapter;
import app.clock.model.ClockItem;
import support.Await;
import util.TimeUtils;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MainScreenTest {
    private ActivityController<MainActivityDrawer> controller;
    private MainActivityDrawer drawer;
    /** The screen as first created; a recreated screen is another instance. */
    private MainActivityDrawer started;
    private ClockListFragment page;

    @Before
    public void startApp() {
        Await.newProcess();
    }

    @After
    public void closeScreenAndDatabase() {
        controller.pause().stop().destroy();
        Await.closeDatabase();
    }

    private ClockDao dao() {
        return ClockDatabase.getInstance(RuntimeEnvironment.getApplication()).clockDao();
    }

    private void open() {
        // Building without setup lets started hold the first instance, so a test can tell whether
        // the screen was recreated.
        controller = Robolectric.buildActivity(MainActivityDrawer.class);
        started = controller.get();
        controller.setup();
        // The screens ignore taps within a second of the last one; the emulated clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        drawer = controller.get();
        // The last ClockListFragment found wins. If none is attached, page keeps its earlier
        // value.
        for (Fragment fragment : drawer.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClockListFragment) {
                page = (ClockListFragment) fragment;
            }
        }
    }

    private MainClockAdapter.MainClockViewHolder row(int position) {
        RecyclerView list = page.recyclerView;
        // The list is re-measured at its current size and laid out in place, so rows added since
        // the last frame get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return (MainClockAdapter.MainClockViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Walks the view tree depth-first and returns true at the first PromptView.
     */
    private static boolean showsPrompt(View view) {
        if (view instanceof MaterialTapTargetPrompt.PromptView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsPrompt(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void firstStartSeedsTheDeviceClockAndRowsShowIt() {
        open();
        // Page 0 is the clock list.
        assertEquals(0, MainActivityDrawer.pager.getCurrentItem());
        // The first start seeds one clock. clockList is null until the fragment's data arrives, so
        // null is checked first.
        Await.until(() -> ClockListFragment.clockList != null && ClockListFragment.clockList.size() == 1);
        Await.until(() -> ClockListFragment.clockList.size() == 1 && row(0) != null);
        // The seeded clock uses the default zone id as its country, city and zone, and the text
        // from formatGmtOffset as its offset.
        String zone = TimeZone.getDefault().getID();
        MainClockAdapter.MainClockViewHolder row = row(0);
        assertEquals(zone, row.countryText.getText().toString());
        assertEquals(zone, row.cityText.getText().toString());
        assertEquals(page.formatGmtOffset(TimeZone.getDefault()), row.timezoneText.getText().toString());
        assertEquals(zone, row.timeClock.getTimeZone());
        assertEquals(View.VISIBLE, row.timeClock.getVisibility());
        // The first-start prompt is showing, and started is the same instance as drawer, so this
        // start did not recreate the screen.
        assertTrue(showsPrompt(drawer.getWindow().getDecorView()));
        assertSame(started, drawer);

        // The analog toolbar button clears isDigital on the stored clock. The row then shows its
        // analog view fixed to the zone and hides the digital one.
        drawer.findViewById(R.id.tool_menu_analogclock).performClick();
        Await.until(() -> !((ClockItem) dao().getWidgetClocks().get(0)).isDigital);
        Await.until(() -> row(0) != null && row(0).analogClock.getVisibility() == View.VISIBLE);
        assertEquals(zone, row(0).analogClock.fixedTimeZone);
        assertEquals(View.GONE, row(0).timeClock.getVisibility());

        // The second open runs without newProcess, so no clock is seeded again and no prompt
        // appears.
        controller.pause().stop().destroy();
        open();
        Await.until(() -> ClockListFragment.clockList != null && ClockListFragment.clockList.size() == 1);
        assertEquals(1, dao().getWidgetClocks().size());
        assertFalse(showsPrompt(drawer.getWindow().getDecorView()));
    }

    @Test
    public void addEditAndSwipeToDelete() {
        open();
        Await.until(() -> ClockListFragment.clockList.size() == 1);
        drawer.findViewById(R.id.tool_menu_addclock).performClick();
        // The add button starts AddClockActivity for a result. receiveResult feeds back a zone id
        // the way that screen returns it, and a second clock is stored.
        Intent add = shadowOf(drawer).getNextStartedActivityForResult().intent;
        assertEquals(AddClockActivity.class.getName(), add.getComponent().getClassName());
        shadowOf(drawer).receiveResult(add, Activity.RESULT_OK,
                new Intent().putExtra("INTENT_ADDCLOCK_SEARCHSTRING", "Asia/Tokyo"));
        Await.until(() -> dao().getWidgetClocks().size() == 2 && ClockListFragment.clockList.size() == 2 && row(1) != null);
        // Index 1 holds the new clock, so the widget query lists clocks in insertion order.
        assertEquals("Asia/Tokyo", ((ClockItem) dao().getWidgetClocks().get(1)).timezoneId);

        // A row tap starts the editor with the clock as a serializable extra.
        row(1).itemView.performClick();
        Intent edit = shadowOf(drawer).getNextStartedActivity();
        assertEquals(EditClockActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Asia/Tokyo", ((ClockItem) edit.getSerializableExtra("INTENT_CLOCK_MODEL")).timezoneId);

        // An item decoration is present. The swipe callback is called directly with a left swipe
        // in place of a real gesture.
        assertTrue(page.recyclerView.getItemDecorationCount() > 0);
        page.swipeCallback.onSwiped(row(1), ItemTouchHelper.LEFT);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // After No, both clocks remain and row 1 still has a holder.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, dao().getWidgetClocks().size());
        assertNotNull(row(1));
        page.swipeCallback.onSwiped(row(1), ItemTouchHelper.LEFT);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Yes deletes the swiped clock and leaves the seeded one.
        Await.until(() -> dao().getWidgetClocks().size() == 1);
    }

    /** Taps a view and lets the next frame lay the screen out. */
    private void tap(int id) {
        drawer.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private int iconOf(int id) {
        // Reads which drawable resource an ImageView was created from, so selected and unselected
        // icons can be told apart.
        return shadowOf(((ImageView) drawer.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void iconsSwitchPagesAndMenuRunsSettingsActions() {
        open();
        // The meeting icon moves the pager to page 1 and swaps the icons to selected and
        // unselected. setCurrentItem(2) shows that the swap also follows the pager, not only taps.
        tap(R.id.tool_img_meeting);
        assertEquals(1, MainActivityDrawer.pager.getCurrentItem());
        assertEquals(R.drawable.ic_meeting_tool_select, iconOf(R.id.tool_img_meeting));
        assertEquals(R.drawable.ic_clock_tool_unselect, iconOf(R.id.tool_img_clock));
        MainActivityDrawer.pager.setCurrentItem(2);
        assertEquals(R.drawable.ic_setting_tool_select, iconOf(R.id.tool_img_setting));
        assertEquals(R.drawable.ic_meeting_tool_unselect, iconOf(R.id.tool_img_meeting));
        tap(R.id.tool_img_clock);
        assertEquals(0, MainActivityDrawer.pager.getCurrentItem());

        // The list menu opens a popup. Menu items are then passed straight to onMenuItemClick,
        // which returns true for each handled id.
        drawer.findViewById(R.id.listmenu).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertTrue(drawer.onMenuItemClick(new RoboMenuItem(R.id.menu_share)));
        assertEquals(Intent.ACTION_SEND, shadowOf(drawer).getNextStartedActivity().getAction());
        assertTrue(drawer.onMenuItemClick(new RoboMenuItem(R.id.menu_privacy)));
        assertEquals("https://policy.example/privacy", shadowOf(drawer).getNextStartedActivity().getDataString());
        assertTrue(drawer.onMenuItemClick(new RoboMenuItem(R.id.menu_rate)));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks a theme on the settings page of the screen that is on now. */
    private void choose(int id) {
        // Goes through MainActivityDrawer.instance because a theme change can replace the screen
        // and leave drawer stale.
        MainActivityDrawer.instance.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean isDark(int color) {
        // Below 0.2 luminance counts as dark, so only a clear night or day palette passes.
        return android.graphics.Color.luminance(color) < 0.2f;
    }

    /** The screen's background and the clock page's title, as the settings page's choice shows them. */
    private void assertTheme(boolean night) {
        drawer = MainActivityDrawer.instance;
        // The window background must be a ColorDrawable, or the cast fails the test.
        int background = ((android.graphics.drawable.ColorDrawable) drawer.getWindow().getDecorView().getBackground()).getColor();
        assertEquals(night, isDark(background));
        TextView title = drawer.findViewById(R.id.mainclocktitle);
        // The title contrasts with the background: light text at night, dark text by day.
        assertEquals(night, !isDark(title.getCurrentTextColor()));
    }

    @Test
    public void themeChoiceRecolorsTheScreenAndHoldsOnTheNextStart() {
        open();
        // With default settings the screen starts in night mode.
        assertTheme(true);
        choose(R.id.rd_day);
        assertTheme(false);
        choose(R.id.rd_night);
        assertTheme(true);
        // Day is chosen last so the next start shows whether the choice was kept.
        choose(R.id.rd_day);

        controller.pause().stop().destroy();
        // The day theme must still hold after another newProcess and a new screen.
        Await.newProcess();
        open();
        assertTheme(false);
    }

    /** A zone where it is now afternoon, so 12- and 24-hour times differ there. */
    private static String afternoonZone() {
        // offset puts the zone's local hour at 15 now. At UTC hour 20 it is -5, giving GMT-05:00.
        // At UTC hour 0 it is 15, which is past +14, so 24 is subtracted to give GMT-09:00.
        int offset = 15 - Integer.parseInt(TimeUtils.formatCurrentTime("UTC", "HH"));
        return String.format(Locale.US, "GMT%+03d:00", offset > 14 ? offset - 24 : offset);
    }

    @Test
    public void hourChoiceHoldsOnA24HourPhone() {
        // The phone is set to 24-hour time, yet the first screen still shows 12-hour text with PM,
        // so the app's own hour setting decides the row.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.TIME_12_24, "24");
        // The text clock reads the emulated clock, the AM/PM label the real one: both at this time.
        SystemClock.setCurrentTimeMillis(new Date().getTime());
        // Presetting FIRSTKEY to false makes this a later start, so row 0 is the inserted
        // afternoon clock.
        RuntimeEnvironment.getApplication().getSharedPreferences("SHARED_FIRST", 0).edit().putBoolean("FIRSTKEY", false).commit();
        String zone = afternoonZone();
        dao().insert(new ClockItem(zone, zone, zone, 0L, zone, true, true));
        open();
        Await.until(() -> row(0) != null);
        // At a local hour of 15, 12-hour text reads 03:mm. The pattern accepts hours 01 to 09 with
        // two-digit minutes.
        assertTrue(row(0).timeClock.getText().toString().matches("0[1-9]:[0-5]\\d"));
        assertEquals("PM", row(0).ampmText.getText().toString());

        // The 24-hour choice on the settings page: the digital row drops its AM/PM label.
        choose(R.id.rd_24);
        controller.pause().stop().destroy();
        open();
        Await.until(() -> row(0) != null);
        // After choosing 24 and reopening, the hour must read 12 to 23, which accepts any
        // afternoon hour. The AM/PM label is hidden.
        assertTrue(row(0).timeClock.getText().toString().matches("(1[2-9]|2[0-3]):[0-5]\\d"));
        assertEquals(View.GONE, row(0).ampmText.getVisibility());
    }
}
