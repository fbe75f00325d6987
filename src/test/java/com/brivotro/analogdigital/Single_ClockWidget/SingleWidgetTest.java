/*
 * Robolectric tests that drive the single clock widget end to end: the editor activity, its
 * provider and the boot receiver. They place widgets through the shadowed AppWidgetManager, change
 * settings through the editor's dialogs, then read back the prefs JSON and the views last applied
 * to the widget. Helpers share the main looper and advance it so that posted work, dialogs and
 * widget updates have run before a check. The first test covers the edit, save and redraw path.
 * The second checks the first-open defaults and the size bar. The third checks that a boot
 * schedules the update alarm only once a widget exists.
 */
package com.brivotro.analogdigital.Single_ClockWidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotro.analogdigital.Activity.Edit_Single_WidgetActivity;
import com.brivotro.analogdigital.BroadcastReceiver.BootReceiver;
import com.brivotro.schue.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Date;

import app.clockwidget.WidgetRenderer;
import colorpicker.ColorPickerView;
import util.TimeUtils;

@RunWith(RobolectricTestRunner.class)
public class SingleWidgetTest {
    /**
     * A new Application is built for each test, so the prefs, widgets and alarms start empty;
     * widgets is shadowed so createWidget can place widgets and getViewFor can return the view
     * last applied to one.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager widgets = AppWidgetManager.getInstance(app);

    /**
     * Moving the emulated clock 2 s ahead first runs any work the screen posted with a delay.
     * Idling after the click runs what the click posted, so callers can fetch the dialog it opened
     * with getLatestDialog.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A RecyclerView creates no view holders until it is measured and laid out, so without this
     * findViewHolderForAdapterPosition gives null; 500 by 2000 px leaves room for the first rows.
     */
    private static RecyclerView laidOutList(Dialog dialog) {
        RecyclerView list = dialog.findViewById(R.id.selection_list);
        list.measure(0, 0);
        list.layout(0, 0, 500, 2000);
        return list;
    }

    /**
     * Reads the view last applied to the widget, so after each update it shows the newest label.
     */
    private TextView city(int widgetId) {
        return shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.single_widget_cust_city);
    }

    private static int pickColour(Edit_Single_WidgetActivity editor, int pickId) {
        tap(editor.findViewById(pickId));
        AlertDialog colours = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker is the first child of the AlertDialog's custom frame.
        ColorPickerView picker = (ColorPickerView) ((android.view.ViewGroup) colours.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        // It is laid out at 120 by 120 px so that the touch coordinates below land inside it.
        picker.layout(0, 0, 120, 120);
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP at (50, 10) selects the colour under that point. The caller compares
        // the returned colour with the editor's field to see that OK stored it.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 10, 0));
        colours.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return picker.getSelectedColor();
    }

    /**
     * How many pixels of the analog preview differ from the dial that the widget's renderer draws
     * now for the zone. Showing a screen moves the emulated clock, and so the seconds, on a little:
     * the tests match the preview to the nearer of two zones 3 h 30 min apart.
     */
    private static int pixelsOffDial(Edit_Single_WidgetActivity editor, String zone) {
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imgtemp)).getDrawable()).getBitmap();
        // This is drawn with the editor's current colours, so only the hands' time can make the
        // two bitmaps differ.
        Bitmap dial = WidgetRenderer.renderClockBitmap(editor, zone, editor.dialColor, editor.dialNumberColor, editor.hourColor, editor.minColor);
        int[] shownPixels = new int[shown.getWidth() * shown.getHeight()];
        int[] dialPixels = new int[shownPixels.length];
        shown.getPixels(shownPixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        dial.getPixels(dialPixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        int off = 0;
        for (int i = 0; i < shownPixels.length; i++) {
            if (shownPixels[i] != dialPixels[i]) {
                off++;
            }
        }
        return off;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editorSavesZoneLabelFontAndColourAndTheProviderRedrawsThem() {
        // The returned id goes into the editor's intent, so the editor edits this widget and its
        // save updates it.
        int widgetId = shadowOf(widgets).createWidget(Single_ClockWidgetProvider.class, R.layout.single_widget_row_default);
        // Each update then inflates new views, so the assertNotSame checks below can tell that an
        // update really happened.
        shadowOf(widgets).setAlwaysRecreateViewsDuringUpdate(true);
        Edit_Single_WidgetActivity editor = Robolectric.buildActivity(Edit_Single_WidgetActivity.class,
                new Intent(app, Edit_Single_WidgetActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get();

        tap(editor.findViewById(R.id.timezoneselect_ll));
        Dialog zones = ShadowDialog.getLatestDialog();
        ((EditText) zones.findViewById(R.id.selection_search)).setText("Tokyo");
        laidOutList(zones).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textview_timezone).performClick();
        assertEquals("Asia/Tokyo", ((TextView) editor.findViewById(R.id.timezonetv)).getText().toString());

        tap(editor.findViewById(R.id.customtimezoneselect_ll));
        Dialog label = ShadowDialog.getLatestDialog();
        ((EditText) label.findViewById(R.id.edit_timezone_label)).setText("");
        label.findViewById(R.id.dialog_ok).performClick();
        assertEquals("Timezone name should not be empty!", ShadowToast.getTextOfLatestToast());
        assertEquals("Asia/Tokyo", ((TextView) editor.findViewById(R.id.customtimezonetv)).getText().toString());
        ((EditText) label.findViewById(R.id.edit_timezone_label)).setText("Tokyo HQ");
        label.findViewById(R.id.dialog_ok).performClick();
        assertEquals("Tokyo HQ", ((TextView) editor.findViewById(R.id.customtimezonetv)).getText().toString());

        tap(editor.findViewById(R.id.fontselect_ll));
        // Row 1 of the font list is the font that is later stored as "Prestige Elite".
        laidOutList(ShadowDialog.getLatestDialog()).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.textview_font).performClick();

        assertEquals(pickColour(editor, R.id.dclock_bgcolorpickll), editor.bgColor);
        // A dial colour picked after the zone redraws the preview at that zone's time.
        assertEquals(pickColour(editor, R.id.dclock_dialcolorpickll), editor.dialColor);
        // Asia/Tokyo (UTC+9) and Asia/Kolkata (UTC+5:30) are 3 h 30 min apart, so a preview drawn
        // for Tokyo matches Tokyo's dial more closely.
        assertEquals(true, pixelsOffDial(editor, "Asia/Tokyo") < pixelsOffDial(editor, "Asia/Kolkata"));

        // This view is kept to prove that the save pushed a fresh update to the widget.
        View before = shadowOf(widgets).getViewFor(widgetId);
        tap(editor.findViewById(R.id.savebtn));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The editor stores each widget as a JSON string under "keyButtonText" plus the widget id
        // in the "prefs" file.
        String saved = app.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("keyButtonText" + widgetId, "");
        assertEquals(true, saved.contains("\"cityName\":\"Tokyo HQ\"") && saved.contains("\"fontName\":\"Prestige Elite\""));
        View shown = shadowOf(widgets).getViewFor(widgetId);
        assertNotSame(before, shown);
        assertEquals("Tokyo HQ", city(widgetId).getText().toString());
        assertEquals("Asia/Tokyo", ((TextClock) shown.findViewById(R.id.clock)).getTimeZone());
        // On a phone set to 24-hour time, the widget keeps its 12-hour choice.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        // Delivered with no widget ids, the provider still finds and redraws this widget. The
        // regex demands 12-hour text such as "09:05 PM" even with the system set to "24".
        new Single_ClockWidgetProvider().onReceive(app, new Intent("actionUPDATE"));
        assertEquals(true, ((TextClock) shadowOf(widgets).getViewFor(widgetId).findViewById(R.id.clock)).getText().toString()
                .matches("(0[1-9]|1[0-2]):[0-5]\\d [AP]M"));
        // A fresh inflation of the font1 row gives the typeface that the stored font must map to.
        TextView fontOne = LayoutInflater.from(app).inflate(R.layout.single_widget_row_font1, null).findViewById(R.id.single_widget_cust_city);
        assertEquals(fontOne.getTypeface(), city(widgetId).getTypeface());

        View saveShown = shadowOf(widgets).getViewFor(widgetId);
        // Delivered as the launcher's host would: to this provider alone.
        new Single_ClockWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId}));
        View updated = shadowOf(widgets).getViewFor(widgetId);
        assertNotSame(saveShown, updated);
        assertEquals("Tokyo HQ", city(widgetId).getText().toString());
        // The action without ids also redraws with the saved label, so both update paths read the
        // same stored settings.
        new Single_ClockWidgetProvider().onReceive(app, new Intent("actionUPDATE"));
        assertNotSame(updated, shadowOf(widgets).getViewFor(widgetId));
        assertEquals("Tokyo HQ", city(widgetId).getText().toString());
        Edit_Single_WidgetActivity reopened = Robolectric.buildActivity(Edit_Single_WidgetActivity.class,
                new Intent(app, Edit_Single_WidgetActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get();
        // The reopened editor loads the saved zone, so its preview again follows Tokyo rather than
        // the default Kolkata.
        assertEquals(true, pixelsOffDial(reopened, "Asia/Tokyo") < pixelsOffDial(reopened, "Asia/Kolkata"));
        // Saved again with no font picked, the widget keeps its font.
        tap(reopened.findViewById(R.id.savebtn));
        assertEquals(true, app.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("keyButtonText" + widgetId, "")
                .contains("\"fontName\":\"Prestige Elite\""));

        // The rounded background the save draws: the picked colour, stretched over a card twice
        // the image's height, inside the 25 px corners and nothing outside them.
        Bitmap background = WidgetRenderer.createRoundedWidgetBackground(app, editor.bgColor, false);
        Bitmap image = BitmapFactory.decodeResource(app.getResources(), R.drawable.bg_solid_blue_png);
        // Given the bg_solid_blue_png image, the background is twice the image's height. The pixel
        // at mid-width and three quarters down is the picked colour, and corner (0, 0) has zero
        // alpha.
        assertEquals(image.getHeight() * 2, background.getHeight());
        assertEquals(editor.bgColor, background.getPixel(background.getWidth() / 2, background.getHeight() * 3 / 4));
        assertEquals(0, Color.alpha(background.getPixel(0, 0)));
    }

    private static void touch(View view, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 20, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstOpenPreviewsWhatSavingStoresAndTheSizeBarRunsTenToTwenty() {
        // The date clock reads the emulated clock: set it to now, as the zone's date is read.
        SystemClock.setCurrentTimeMillis(new Date().getTime());
        int widgetId = shadowOf(widgets).createWidget(Single_ClockWidgetProvider.class, R.layout.single_widget_row_default);
        Edit_Single_WidgetActivity editor = Robolectric.buildActivity(Edit_Single_WidgetActivity.class,
                new Intent(app, Edit_Single_WidgetActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get();
        assertEquals("Asia/Kolkata", ((TextClock) editor.findViewById(R.id.clock)).getTimeZone());
        TextClock date = editor.findViewById(R.id.clock_date);
        assertEquals(TimeUtils.formatCurrentTime("Asia/Kolkata", "dd-MM-yyyy"), date.getText().toString());
        assertEquals(true, ((CompoundButton) editor.findViewById(R.id.switch_dispdate)).isChecked());
        assertEquals("Asia/Kolkata", ((TextView) editor.findViewById(R.id.custom_cityname)).getText().toString());
        assertEquals(true, pixelsOffDial(editor, "Asia/Kolkata") < pixelsOffDial(editor, "Asia/Tokyo"));
        // The storage permission is asked for once; a refusal is not asked again at once.
        Object asked = shadowOf(editor).getLastRequestedPermission();
        assertNotNull(asked);
        editor.onRequestPermissionsResult(3, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(editor).getLastRequestedPermission());

        tap(editor.findViewById(R.id.savebtn));
        View shown = shadowOf(widgets).getViewFor(widgetId);
        assertEquals("Asia/Kolkata", ((TextClock) shown.findViewById(R.id.clock)).getTimeZone());
        assertEquals("Asia/Kolkata", city(widgetId).getText().toString());
        // The date switch is on by default, so the saved widget shows its date view.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.date).getVisibility());

        View size = editor.findViewById(R.id.dclock_fontsizepick);
        // With zero padding and a 100 px width, x = 0 is the bar's minimum and x = 100 its
        // maximum. The size runs from 10 at 0 % to 20 at 100 %, and the label shows the
        // percentage.
        size.setPadding(0, 0, 0, 0);
        size.layout(0, 0, 100, 40);
        touch(size, 0);
        assertEquals(10, editor.fontSize);
        assertEquals("0%", ((TextView) editor.findViewById(R.id.progresstext)).getText().toString());
        touch(size, 100);
        assertEquals(20, editor.fontSize);
        assertEquals("100%", ((TextView) editor.findViewById(R.id.progresstext)).getText().toString());
    }

    @Test
    public void bootSchedulesTheUpdateAlarmOnlyWithAWidgetPlaced() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The boot broadcast is explicit to BootReceiver, and idling runs its onReceive before the
        // check; with no widget placed, no alarm is set.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(alarms.getNextScheduledAlarm());

        shadowOf(widgets).createWidget(Single_ClockWidgetProvider.class, R.layout.single_widget_row_default);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The interval is 100 min (100 * 60 * 1000 = 6,000,000 ms). RTC uses wall time and does
        // not wake the device. The PendingIntent carries "actionUPDATE", the same action the
        // provider redraws on in the first test.
        assertEquals(100 * 60 * 1000L, alarm.getIntervalMs());
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertEquals("actionUPDATE", shadowOf(alarm.operation).getSavedIntent().getAction());
    }
}
