/*
 * Serves the list widget's rows to RemoteViewsService. onCreate reads the gradient backgrounds
 * once. onDataSetChanged reloads the clocks from the database and this widget's saved style from
 * "keyList" plus its id in "prefsList". getViewAt builds each row from a clock's own place and
 * zone, and from the style's look. The first saved clock acts as the style for every row; when
 * there is none, each row uses its own clock's fields for the look.
 */
package widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.brivotro.analogdigital.RoomDataBase.ClockDatabase;
import com.brivotro.schue.R;
import com.google.gson.Gson;

import app.clock.model.ClockItem;
import app.clock.model.ClockList;
import app.clockwidget.WidgetRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * The list widget's rows: one per clock marked for the widget, styled by what the list widget's
 * editor saved for this widget id, filled as the editor's preview rows are.
 */
public class ClockRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    public final int appWidgetId;
    /**
     * Starts empty, so getCount is 0 before the first onDataSetChanged.
     */
    public List<ClockItem> clocks = new ArrayList<>();
    public ClockItem style;
    public int[] backgrounds;
    /**
     * SINGLE_FONT_ROWS and LIST_FONT_ROWS must stay index-aligned, because rowLayout maps a layout
     * in one to the layout at the same index in the other.
     */
    private static final int[] SINGLE_FONT_ROWS = {R.layout.single_widget_row_font1, R.layout.single_widget_row_font2,
            R.layout.single_widget_row_font3, R.layout.single_widget_row_font4, R.layout.single_widget_row_font5,
            R.layout.single_widget_row_font6, R.layout.single_widget_row_font7, R.layout.single_widget_row_font8};
    /** The list rows in the same fonts, in the same order. */
    private static final int[] LIST_FONT_ROWS = {R.layout.widget_clock_row_font1, R.layout.widget_clock_row_font2,
            R.layout.widget_clock_row_font3, R.layout.widget_clock_row_font4, R.layout.widget_clock_row_font5,
            R.layout.widget_clock_row_font6, R.layout.widget_clock_row_font7, R.layout.widget_clock_row_font8};

    public ClockRemoteViewsFactory(Context context, Intent intent) {
        this.context = context;
        // When the intent carries no id this is INVALID_APPWIDGET_ID (0), so the style is then
        // read from the key "keyList0".
        this.appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    @Override
    public void onCreate() {
        // The resource ids are copied out before the TypedArray is recycled. getViewAt indexes
        // with (position + 3) % 4, so the array needs at least four entries.
        TypedArray array = context.getResources().obtainTypedArray(R.array.gradient_bgs);
        backgrounds = new int[array.length()];
        for (int i = 0; i < backgrounds.length; i++) {
            backgrounds[i] = array.getResourceId(i, 0);
        }
        array.recycle();
    }

    @Override
    public void onDataSetChanged() {
        // This is a direct, blocking DAO call. The framework calls onDataSetChanged off the main
        // thread, where such work is allowed.
        clocks = ClockDatabase.getInstance(context).clockDao().getWidgetClocks();
        String json = context.getSharedPreferences("prefsList", Context.MODE_PRIVATE).getString("keyList" + appWidgetId, "");
        ClockList saved = new Gson().fromJson(json, ClockList.class);
        // A missing key gives "" and then null from Gson, and a saved list with no clocks also
        // yields no style. Either way, rows fall back to their own clock.
        style = saved != null && !saved.clocks.isEmpty() ? saved.clocks.get(0) : null;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        return clocks.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        ClockItem clock = clocks.get(position);
        // Text, zone and place always come from the row's clock; font, formats, visibility and
        // colours come from look.
        ClockItem look = style != null ? style : clock;
        RemoteViews row = new RemoteViews(context.getPackageName(), rowLayout(look.fontStyle));
        row.setTextViewText(R.id.textview_country, clock.country);
        row.setTextViewText(R.id.textview_city, clock.stateOrCity);
        row.setTextViewText(R.id.textview_timezone, clock.gmt);
        row.setViewVisibility(R.id.textview_timezone, look.isGMT ? View.VISIBLE : View.GONE);
        row.setString(R.id.textview_timestamp, "setTimeZone", clock.timezoneId);
        // "kk" counts hours 1 to 24, so midnight shows as 24:00 here, unlike the single widget's
        // "HH", which shows 00:00.
        row.setCharSequence(R.id.textview_timestamp, "setFormat12Hour", look.hrFormat ? "kk:mm" : "hh:mm a");
        row.setCharSequence(R.id.textview_timestamp, "setFormat24Hour", look.hrFormat ? "kk:mm" : "hh:mm a");
        row.setViewVisibility(R.id.textview_timestamp, look.isDigital ? View.VISIBLE : View.GONE);
        row.setViewVisibility(R.id.imgtemp, look.isDigital ? View.GONE : View.VISIBLE);
        // The analog bitmap is rendered only when it is shown, saving the drawing for digital
        // rows.
        if (!look.isDigital) {
            // A saved dial colour of 0 is treated as unset and replaced by -1, which is opaque
            // white (0xFFFFFFFF).
            row.setImageViewBitmap(R.id.imgtemp, WidgetRenderer.renderClockBitmap(context, clock.timezoneId,
                    look.dialColor != 0 ? look.dialColor : -1, look.dialNumberColor, look.hourHandColor, look.minHandColor));
        }
        // A zero text colour keeps the layout's own colours, so fully transparent black cannot be
        // chosen this way.
        if (look.textColor != 0) {
            for (int id : new int[]{R.id.textview_country, R.id.textview_city, R.id.textview_timezone, R.id.textview_timestamp}) {
                row.setTextColor(id, look.textColor);
            }
        }
        // A zero size keeps the layout's sizes. Otherwise the time is 7 sp larger than the other
        // texts, as on the single widget: for example, 12 gives 19 sp.
        if (look.fontSize != 0) {
            row.setTextViewTextSize(R.id.textview_country, TypedValue.COMPLEX_UNIT_SP, look.fontSize);
            row.setTextViewTextSize(R.id.textview_city, TypedValue.COMPLEX_UNIT_SP, look.fontSize);
            row.setTextViewTextSize(R.id.textview_timezone, TypedValue.COMPLEX_UNIT_SP, look.fontSize);
            row.setTextViewTextSize(R.id.textview_timestamp, TypedValue.COMPLEX_UNIT_SP, look.fontSize + 7);
        }
        // The same 3, 0, 1, 2 background cycle as the editor's preview.
        row.setInt(R.id.gradientbg_img, "setBackgroundResource", backgrounds[(position + 3) % 4]);
        // Only the position is sent; the framework merges this fill-in intent into the click
        // template set on the collection view.
        row.setOnClickFillInIntent(R.id.gradientbg_img, new Intent().putExtra("extraItemPosition", position));
        return row;
    }

    /**
     * The row layout in the saved font, picked as WidgetRenderer.getFontLayout picks the single
     * widget's; an unknown or missing name keeps the default row.
     */
    public static int rowLayout(String fontName) {
        // A null name is turned into "" before lookup. Then, for example, a name whose single
        // layout is single_widget_row_font3 (index 2) yields widget_clock_row_font3. Any layout
        // not found in the table, the default included, gives widget_clock_row.
        int single = WidgetRenderer.getFontLayout(fontName == null ? "" : fontName);
        for (int i = 0; i < SINGLE_FONT_ROWS.length; i++) {
            if (SINGLE_FONT_ROWS[i] == single) {
                return LIST_FONT_ROWS[i];
            }
        }
        return R.layout.widget_clock_row;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the framework show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row keeps its id only while the list order stays the same.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
