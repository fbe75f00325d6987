/*
 * Tests the home-screen list widget. A RemoteViewsService factory turns the clocks marked for the
 * widget into rows, the provider refreshes the widget on an update_widget broadcast, and
 * Edit_List_WidgetActivity stores a per-widget style in the prefsList preferences that later rows
 * take up. Each test inserts three clocks, two of them marked for the widget, and has Robolectric
 * place one widget. rows() builds and loads a fresh factory, and row() inflates a row's
 * RemoteViews into a real view so its text, visibility, colour and typeface can be read.
 */
package com.brivotro.analogdigital.List_ClockWidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotro.analogdigital.Activity.Edit_List_WidgetActivity;
import com.brivotro.analogdigital.RoomDataBase.ClockDatabase;
import com.brivotro.schue.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.clock.model.ClockItem;
import colorpicker.ColorPickerView;
import support.Await;

@RunWith(RobolectricTestRunner.class)
public class ListWidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        Await.closeDatabase();
    }

    /**
     * Paris is the one clock not marked for the widget, so the list holds Tokyo and Lima in that
     * order.
     */
    private int placeWidgetOverThreeClocks() {
        ClockDatabase.getInstance(app).clockDao().insert(new ClockItem("Asia/Tokyo", "Japan", "Tokyo", 0L, "GMT+09:00", true, true));
        ClockDatabase.getInstance(app).clockDao().insert(new ClockItem("Europe/Paris", "France", "Paris", 0L, "GMT+01:00", false, true));
        ClockDatabase.getInstance(app).clockDao().insert(new ClockItem("America/Lima", "Peru", "Lima", 0L, "GMT-05:00", true, true));
        return shadowOf(AppWidgetManager.getInstance(app)).createWidget(ClockWidgetProvider.class, R.layout.widget_layout_default);
    }

    /** The rows the widget's list shows, from the factory its service hands out. */
    private RemoteViewsService.RemoteViewsFactory rows(int widgetId) {
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(WidgetService.class)
                .onGetViewFactory(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        // onCreate runs before onDataSetChanged, and the count and rows are read only after the
        // data has loaded.
        factory.onCreate();
        factory.onDataSetChanged();
        return factory;
    }

    private View row(RemoteViewsService.RemoteViewsFactory factory, int position) {
        // apply inflates the row's RemoteViews against a throwaway parent.
        return factory.getViewAt(position).apply(app, new FrameLayout(app));
    }

    private static void tap(View view) {
        // Advancing two emulated seconds keeps consecutive taps more than a second apart. Idling
        // afterwards runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void widgetListsTheClocksMarkedForIt() {
        int widgetId = placeWidgetOverThreeClocks();
        // widget holds the view first placed, so a later refresh can be told apart by identity.
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);

        // On a phone set to 24-hour time, the rows keep the widget's 12-hour choice.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        RemoteViewsService.RemoteViewsFactory factory = rows(widgetId);
        assertEquals(2, factory.getCount());
        View first = row(factory, 0);
        assertEquals("Tokyo", ((TextView) first.findViewById(R.id.textview_city)).getText().toString());
        assertEquals("Asia/Tokyo", ((TextClock) first.findViewById(R.id.textview_timestamp)).getTimeZone());
        // The time reads in 12-hour form with AM or PM despite the phone's 24-hour setting.
        assertTrue(((TextClock) first.findViewById(R.id.textview_timestamp)).getText().toString().matches("(0[1-9]|1[0-2]):[0-5]\\d [AP]M"));
        assertEquals("Lima", ((TextView) row(factory, 1).findViewById(R.id.textview_city)).getText().toString());

        // Recreating views on every update makes the broadcast's refresh produce a new view
        // object, which assertNotSame checks.
        shadowOf(AppWidgetManager.getInstance(app)).setAlwaysRecreateViewsDuringUpdate(true);
        // The explicit class delivers the update_widget action to ClockWidgetProvider.
        app.sendBroadcast(new Intent("update_widget").setClass(app, ClockWidgetProvider.class));
        shadowOf(Looper.getMainLooper()).idle();
        View refreshed = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
        assertNotSame(widget, refreshed);
        // A row click still opens the editor for this widget. The host lists the rows as
        // collection items; this host has no remote adapter, so the test lists them.
        ListView list = refreshed.findViewById(R.id.rv_clocks);
        // Two placeholder entries give the list two rows. getView builds each from the factory and
        // flags it as a collection child, so its fill-in click intent joins the list's template.
        list.setAdapter(new ArrayAdapter<Object>(app, 0, new Object[2]) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                RemoteViews item = factory.getViewAt(position);
                item.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
                return item.apply(app, parent);
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        // Clicking position 1, the Lima row, starts the editor with this widget's id under
        // appWidgetId.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Edit_List_WidgetActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(widgetId, opened.getIntExtra("appWidgetId", -1));
    }

    @Test
    public void editorSavesTheStyleTheRowsThenUse() {
        int widgetId = placeWidgetOverThreeClocks();
        Edit_List_WidgetActivity editor = Robolectric.buildActivity(Edit_List_WidgetActivity.class,
                new Intent(app, Edit_List_WidgetActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get();
        // The editor's adapter must show the two widget clocks.
        Await.until(() -> editor.clockAdapter != null && editor.clockAdapter.getItemCount() == 2);
        // The storage permission is asked for once; a refusal is not asked again at once.
        Object asked = shadowOf(editor).getLastRequestedPermission();
        assertNotNull(asked);
        // A denial is fed back, and the last requested permission is still the same object, so no
        // new request followed.
        editor.onRequestPermissionsResult(3, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(editor).getLastRequestedPermission());

        // Analog style and the time-format switch are set, then the font picker opens a dialog
        // with a list.
        tap(editor.findViewById(R.id.rd_analog));
        tap(editor.findViewById(R.id.switch_timeformat));
        tap(editor.findViewById(R.id.fontselect_ll));
        RecyclerView fonts = ShadowDialog.getLatestDialog().findViewById(R.id.selection_list);
        fonts.measure(0, 0);
        fonts.layout(0, 0, 500, 2000);
        // Clicking the third font in the dialog sets selectedFont to Archivo Narrow.
        fonts.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.textview_font).performClick();
        assertEquals("Archivo Narrow", editor.selectedFont);

        View size = editor.findViewById(R.id.dclock_fontsizepick);
        // With padding cleared and a width of 100, a touch at x 0 gives size 10 and 0%, and at x
        // 100 gives 15 and 100%.
        size.setPadding(0, 0, 0, 0);
        size.layout(0, 0, 100, 40);
        touch(size, 0, 20);
        assertEquals(10, editor.fontSize);
        assertEquals("0%", ((TextView) editor.findViewById(R.id.progresstext)).getText().toString());
        touch(size, 100, 20);
        assertEquals(15, editor.fontSize);
        assertEquals("100%", ((TextView) editor.findViewById(R.id.progresstext)).getText().toString());

        // A touch near the picker's corner picks a colour whose value is read back, not fixed, and
        // OK stores it as fontColor.
        tap(editor.findViewById(R.id.dclock_fontcolorpickll));
        AlertDialog colours = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView picker = findPicker(colours.getWindow().getDecorView());
        picker.layout(0, 0, 120, 120);
        touch(picker, 5, 5);
        int picked = picker.getSelectedColor();
        colours.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picked, editor.fontColor);

        tap(editor.findViewById(R.id.dclock_fontcolorpickll));
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView secondPicker = findPicker(again.getWindow().getDecorView());
        secondPicker.layout(0, 0, 120, 120);
        touch(secondPicker, 100, 100);
        // Cancel discards the second pick, so fontColor keeps the first.
        again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picked, editor.fontColor);

        // Saving sets RESULT_OK and stores the style as text under keyList plus the widget id,
        // including the font name.
        tap(editor.findViewById(R.id.savebtn));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(app.getSharedPreferences("prefsList", 0).getString("keyList" + widgetId, "").contains("Archivo Narrow"));

        View first = row(rows(widgetId), 0);
        // The saved analog style shows the image and hides the text clock, whose format becomes
        // kk:mm. The city text takes the picked colour and the typeface of the
        // widget_clock_row_font2 layout.
        assertEquals(View.VISIBLE, first.findViewById(R.id.imgtemp).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.textview_timestamp).getVisibility());
        assertEquals("kk:mm", ((TextClock) first.findViewById(R.id.textview_timestamp)).getFormat12Hour().toString());
        assertEquals(picked, ((TextView) first.findViewById(R.id.textview_city)).getCurrentTextColor());
        TextView fontTwo = LayoutInflater.from(app).inflate(R.layout.widget_clock_row_font2, null).findViewById(R.id.textview_city);
        assertEquals(fontTwo.getTypeface(), ((TextView) first.findViewById(R.id.textview_city)).getTypeface());
    }

    /**
     * Depth-first search for the first ColorPickerView in the dialog's view tree, returning null
     * if there is none.
     */
    private static ColorPickerView findPicker(View view) {
        if (view instanceof ColorPickerView) {
            return (ColorPickerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ColorPickerView found = findPicker(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
