/*
 * Edits the look of the clock list shown in one home-screen widget, picked by the widget ID passed
 * in the starting intent. onCreate restores the style from the first clock saved under that ID, or
 * applies the field defaults, and only then wires the controls. Each control writes an activity
 * field and, through the setters, every clock in the preview adapter. Saving rebuilds each entry
 * of savedItems with the current fields, stores the result as JSON under the widget's key, binds
 * the widget's list to WidgetService and returns RESULT_OK.
 */
package com.brivotro.analogdigital.Activity;

import android.app.Dialog;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import app.clock.list.FontStyleAdapter;
import app.clock.list.WidgetClockAdapter;

import com.warkiz.widget.IndicatorSeekBar;
import com.brivotro.analogdigital.List_ClockWidget.WidgetService;
import com.brivotro.schue.R;

import app.clockwidget.WidgetRenderer;

import app.clock.callback.FontSelectListener;
import app.clock.model.ClockItem;
import app.clock.model.ClockList;

import viewmodel.ClockViewModel;

import selection.SelectionDialog;

import pickerdialog.ColorPickerDialogBuilder;
import pickerdialog.ColorPickerDialogClickListener;
import pickerdialog.ColorPickerOkListener;
import seekbar.SeekBarChangeListener;
import seekbar.SeekBarEvent;
import wheel.ColorRendererFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for every picker row, the save button and the home button, and as
 * the font dialog's callback through onFontStyleClick.
 */
public class Edit_List_WidgetActivity extends AppCompatActivity implements FontSelectListener, View.OnClickListener {

    /**
     * Kept per editor, so no other widget's choice carries over. The save handler reads
     * this field, not the adapter, for the font name.
     */
    public String selectedFont = "Ubuntu";
    public int[] colorPalette;
    public RecyclerView clockRecycler;
    /**
     * Starts invalid and is replaced in onCreate by the appWidgetId extra; it is part of the
     * preferences key, both intents and the widget update done on save.
     */
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    public FrameLayout previewLayout;
    public CardView cardOne;
    public CardView cardTwo;
    public TextView headerText;
    public RelativeLayout timeFormatLayout;
    public LinearLayout analogColorsLayout;
    public TextView saveButton;
    public ImageView fontColorView;
    public TextView fontStyleText;
    public ImageView dialColorView;
    /**
     * The defaults when no saved list exists.
     */
    public int dialNumberColor = Color.BLACK;
    /**
     * Together with the hand colors below, gives a white dial with black numbers, hour and minute
     * hands and a red second hand when nothing is saved.
     */
    public int dialColor = Color.WHITE;
    public ImageView dialNumberColorView;
    public ImageView hourColorView;
    public WidgetClockAdapter clockAdapter;
    public IndicatorSeekBar fontSizeSeekBar;
    /**
     * Font size on the scale calculatePercentage maps to percent; the default 13 shows as (13 -
     * 10) * 100 / 5 = 60%.
     */
    public int fontSize = 13;
    public SelectionDialog fontDialog;
    /**
     * Position in the font dialog's list of eight names; 0 is Ubuntu, which matches the
     * selectedFont default.
     */
    public int fontStyleIndex = 0;
    public int hourColor = Color.BLACK;
    /**
     * These three flags mirror the radio group and the two switches. The save handler copies them
     * into every clock, because setDigitalClock, setHour24Format and setShowDate only change the
     * preview clocks and do not store them.
     */
    public boolean hour24Format = false;
    public boolean digitalClock = true;
    public boolean showDate = false;
    public SwitchCompat timeFormatSwitch;
    public SwitchCompat dateSwitch;
    /**
     * Shared by every clickable handled in onClick, so a click on any of them within a second of
     * the last accepted click is dropped, even on a different control.
     */
    public long lastClickTime = 0L;
    public RadioButton digitalRadio;
    public RadioButton analogRadio;
    public RadioGroup clockFormatGroup;
    public ImageView minuteColorView;
    public ImageView secondColorView;
    public int minuteColor = Color.BLACK;
    public int secondColor = Color.RED;
    public int fontColor = Color.WHITE;
    public TextView progressText;
    /**
     * Editor on the PREF_SETTINGS_POSITON file, created once in onCreate and reused by the save
     * handler.
     */
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;

    /**
     * Source of the identity fields on save; onCreate starts it empty, and the save loop writes
     * exactly one clock per entry.
     */
    public List<ClockItem> savedItems;
    public List<ClockItem> clockItems;

    /**
     * Each color setter keeps the field the save handler reads, repaints its swatch, and pushes
     * the value to every clock in the adapter. It calls notifyDataSetChanged() once after the loop, not per item. The
     * swatch views must already be bound, so these setters only work after onCreate has found
     * them.
     */
    public void setDialNumberColor(int color) {
        this.dialNumberColor = color;
        this.dialNumberColorView.setBackgroundColor(color);
        if (this.clockAdapter != null) {

            // Changes the adapter's clock objects in place, so the preview repaints with the new
            // value without a new list.
            for (int i = 0; i < this.clockAdapter.clocks.size(); i++) {

                this.clockAdapter.clocks.get(i).dialNumberColor = color;
            }
            this.clockAdapter.notifyDataSetChanged();
        }
    }

    public void setDialColor(int color) {
        this.dialColor = color;
        this.dialColorView.setBackgroundColor(color);
        if (this.clockAdapter != null) {
            Log.e("dgdg", "setupRecyclerView:not nul " + dialColor);

            for (int i = 0; i < this.clockAdapter.clocks.size(); i++) {

                this.clockAdapter.clocks.get(i).dialColor = color;
            }
            this.clockAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Drives each clock's textColor field; onCreate calls it with the saved text color, but not in
     * the branch with no saved list.
     */
    public void setFontColor(int color) {
        this.fontColor = color;
        this.fontColorView.setBackgroundColor(color);
        if (this.clockAdapter != null) {

            for (int i = 0; i < this.clockAdapter.clocks.size(); i++) {

                this.clockAdapter.clocks.get(i).textColor = color;
            }
            this.clockAdapter.notifyDataSetChanged();
        }
    }

    public void setHourColor(int color) {
        this.hourColor = color;
        this.hourColorView.setBackgroundColor(color);
        if (this.clockAdapter != null) {
            for (int i = 0; i < this.clockAdapter.clocks.size(); i++) {
                this.clockAdapter.clocks.get(i).hourHandColor = color;
            }
            this.clockAdapter.notifyDataSetChanged();
        }
    }

    public void setMinuteColor(int color) {
        this.minuteColor = color;
        this.minuteColorView.setBackgroundColor(color);
        if (this.clockAdapter != null) {
            for (int i = 0; i < this.clockAdapter.clocks.size(); i++) {
                this.clockAdapter.clocks.get(i).minHandColor = color;
            }
            this.clockAdapter.notifyDataSetChanged();
        }
    }

    public void setSecondColor(int color) {
        this.secondColor = color;
        this.secondColorView.setBackgroundColor(color);
        if (this.clockAdapter != null) {
            for (int i = 0; i < this.clockAdapter.clocks.size(); i++) {
                this.clockAdapter.clocks.get(i).secHandColor = color;
            }
            this.clockAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Digital shows the time-format row and hides the analog color rows; analog does the reverse.
     * The digitalClock field is set by the callers, not here.
     */
    public void setDigitalClock(boolean digital) {
        if (digital) {
            this.timeFormatLayout.setVisibility(View.VISIBLE);
            this.analogColorsLayout.setVisibility(View.GONE);
        } else {
            this.timeFormatLayout.setVisibility(View.GONE);
            this.analogColorsLayout.setVisibility(View.VISIBLE);
        }
        if (this.clockAdapter != null) {
            for (int i = 0; i < this.clockAdapter.clocks.size(); i++) {
                this.clockAdapter.clocks.get(i).isDigital = digital;
            }
            this.clockAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Writes hrFormat on the preview clocks only; hour24Format is kept by the switch listener and
     * by onCreate.
     */
    public void setHour24Format(boolean enabled) {
        if (this.clockAdapter != null) {
            for (int i = 0; i < this.clockAdapter.clocks.size(); i++) {
                this.clockAdapter.clocks.get(i).hrFormat = enabled;
            }
            this.clockAdapter.notifyDataSetChanged();
        }
    }

    public void setShowDate(boolean enabled) {
        if (this.clockAdapter != null) {
            for (int i = 0; i < this.clockAdapter.clocks.size(); i++) {
                // The date switch is kept in each clock's isGMT field, and onCreate reads isGMT
                // back into showDate and the date switch.
                this.clockAdapter.clocks.get(i).isGMT = enabled;
            }
            this.clockAdapter.notifyDataSetChanged();
        }
    }

    public void setFontSize(int size) {
        if (this.clockAdapter != null) {
            for (int i = 0; i < this.clockAdapter.clocks.size(); i++) {
                this.clockAdapter.clocks.get(i).fontSize = size;
            }
            this.clockAdapter.notifyDataSetChanged();
        }
        // Stored after the loop; the seek bar listener has already assigned the same value before
        // calling this.
        this.fontSize = size;
    }

    public void setFontName(String fontName) {
        ResourcesCompat.getFont(this, WidgetRenderer.getFontResource(fontName));
        // Only the label and the previews change here; selectedFont, which the save handler
        // writes, is set by the callers onCreate and onFontStyleClick.
        this.fontStyleText.setText(fontName);
        WidgetClockAdapter widgetClockAdapter = this.clockAdapter;
        if (widgetClockAdapter != null) {
            for (int i = 0; i < this.clockAdapter.clocks.size(); i++) {
                widgetClockAdapter.clocks.get(i).fontStyle = fontName;
            }
            this.clockAdapter.notifyDataSetChanged();
        }
    }


    /**
     * When the permission is missing, this asks with request code 3 and leaves the background
     * unset until the permission result arrives.
     */
    public void loadWallpaper() {
        // The activity's background image, which receives the device wallpaper.
        ImageView imageView = findViewById(R.id.bg);
        boolean granted;
        if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        } else {
            granted = false;
        }
        if (!granted) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 3);
        }
        if (granted) {
            // WallpaperManager.getDrawable returns the current system wallpaper, and it is only
            // reached once storage reading is granted.
            imageView.setImageDrawable(WallpaperManager.getInstance(this).getDrawable());
        }
    }

    /**
     * Shared picker for the dial, dial number and three hand colors. The flags are checked in that
     * order and the first true one picks the setter; with all false, OK only closes the dialog.
     * The picker always opens on white, not on the current color.
     */
    public void showColorPicker(boolean forDial, boolean forDialNumber, boolean forHour, boolean forMinute, boolean forSecond) {

        ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(this);
        builder.alertBuilder.setTitle("Choose color");
        builder.initialColors[0] = Color.WHITE;
        builder.sliderEnabled = false;
        builder.colorPickerView.setRenderer(ColorRendererFactory.getRenderer(1));
        builder.colorPickerView.setDensity(12);
        builder.colorPickerView.selectionListeners.add(new NoOpColorSelectionListener());
        ColorPickerOkListener colorPickerOkListener = (dialogInterface, color) -> {
            if (forDial) {
                setDialColor(color);
            } else if (forDialNumber) {
                setDialNumberColor(color);
            } else if (forHour) {
                setHourColor(color);
            } else if (forMinute) {
                setMinuteColor(color);
            } else if (forSecond) {
                setSecondColor(color);
            }
            dialogInterface.dismiss();
        };
        // The OK callback receives the dialog and the picked color, applies it through one setter
        // and dismisses the dialog itself; cancel only closes it.
        builder.alertBuilder.setPositiveButton("ok", new ColorPickerDialogClickListener(builder, colorPickerOkListener));
        builder.alertBuilder.setNegativeButton("cancel", new DismissListener());
        builder.build().show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Every action ignores clicks that come within one second of the previous one.
        if (id != R.id.fontselect_ll) {
            switch (id) {
                case R.id.dclock_dialcolorpickll:

                    // elapsedRealtime counts from boot and is unaffected by wall-clock changes, so
                    // the one-second gap cannot be skewed by the user changing the time.
                    if (SystemClock.elapsedRealtime() - this.lastClickTime >= 1000) {
                        lastClickTime = SystemClock.elapsedRealtime();


                        showColorPicker(true, false, false, false, false);
                        return;
                    }
                    return;
                case R.id.dclock_dialnumbercolorpickll:

                    if (SystemClock.elapsedRealtime() - this.lastClickTime >= 1000) {
                        lastClickTime = SystemClock.elapsedRealtime();


                        showColorPicker(false, true, false, false, false);
                        return;
                    }
                    return;
                case R.id.dclock_fontcolorpickll:

                    if (SystemClock.elapsedRealtime() - this.lastClickTime >= 1000) {
                        lastClickTime = SystemClock.elapsedRealtime();

                        // Builds the same picker as showColorPicker inline, but OK goes to
                        // FontColorOkListener, which is given this activity, and cancel goes to
                        // FontColorCancelListener.
                        ColorPickerDialogBuilder builder = new ColorPickerDialogBuilder(this);
                        builder.alertBuilder.setTitle("Choose color");
                        builder.initialColors[0] = Color.WHITE;
                        builder.sliderEnabled = false;
                        builder.colorPickerView.setRenderer(ColorRendererFactory.getRenderer(1));
                        colorpicker.ColorPickerView colorPickerView = builder.colorPickerView;
                        colorPickerView.setDensity(12);
                        colorPickerView.selectionListeners.add(new NoOpColorSelectionListener());
                        FontColorOkListener fontColorOkListener = new FontColorOkListener(this);
                        builder.alertBuilder.setPositiveButton("ok", new ColorPickerDialogClickListener(builder, fontColorOkListener));
                        builder.alertBuilder.setNegativeButton("cancel", new FontColorCancelListener());
                        builder.build().show();
                        return;
                    }
                    return;
                case R.id.dclock_hourcolorpickll:

                    if (SystemClock.elapsedRealtime() - this.lastClickTime >= 1000) {
                        lastClickTime = SystemClock.elapsedRealtime();


                        showColorPicker(false, false, true, false, false);
                        return;
                    }
                    return;
                case R.id.dclock_mincolorpickll:

                    if (SystemClock.elapsedRealtime() - this.lastClickTime >= 1000) {
                        lastClickTime = SystemClock.elapsedRealtime();


                        showColorPicker(false, false, false, true, false);
                        return;
                    }
                    return;
                case R.id.dclock_secondcolorpickll:

                    if (SystemClock.elapsedRealtime() - this.lastClickTime >= 1000) {
                        lastClickTime = SystemClock.elapsedRealtime();


                        showColorPicker(false, false, false, false, true);
                        return;
                    }
                    return;
                case R.id.homebtn:


                    if (SystemClock.elapsedRealtime() - this.lastClickTime >= 1000) {
                        lastClickTime = SystemClock.elapsedRealtime();

                        // Home opens MainActivityDrawer and closes this editor without saving, so
                        // the result stays the RESULT_CANCELED set in onCreate.
                        startActivity(new Intent(Edit_List_WidgetActivity.this, MainActivityDrawer.class));
                        finish();
                        return;

                    }

                    return;
                case R.id.savebtn:


                    if (SystemClock.elapsedRealtime() - this.lastClickTime >= 1000) {
                        lastClickTime = SystemClock.elapsedRealtime();
                        // Save follows the widget configuration steps: store the list, update the
                        // widget, then return RESULT_OK with the widget ID.
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
                        // Template for clicks on the widget's rows, aimed back at this editor with
                        // the same widget ID.
                        Intent intent = new Intent(this, Edit_List_WidgetActivity.class);
                        intent.putExtra("appWidgetId", this.appWidgetId);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Writing the intent's own URI, extras included, into its data makes
                        // intents for different widget IDs unequal under Intent.filterEquals,
                        // which ignores extras; without it, widgets could end up sharing one
                        // PendingIntent.
                        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
                        // Request code 0 is enough for every widget, since the data URI already
                        // tells their intents apart.
                        PendingIntent openEditor = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                        Intent serviceIntent = new Intent(this, WidgetService.class);
                        serviceIntent.putExtra("appWidgetId", this.appWidgetId);
                        // The same data trick on the service intent gives each widget its own list
                        // factory from the RemoteViewsService instead of a shared one.
                        serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));


                        // Only the identity fields come from savedItems. Every style field comes
                        // from this activity's fields, so all clocks in the widget end up with one
                        // shared style.
                        List<ClockItem> updatedClocks = new ArrayList<>();
                        for (int i = 0; i < savedItems.size(); i++) {
                            updatedClocks.add(new ClockItem(savedItems.get(i).timezoneId, savedItems.get(i).country, savedItems.get(i).stateOrCity, savedItems.get(i).timestamp, savedItems.get(i).gmt, savedItems.get(i).showAsWidget, digitalClock, hour24Format, showDate, fontColor, dialColor, dialNumberColor, hourColor, minuteColor, secondColor, selectedFont, fontSize));
                        }

                        ClockList clockList = new ClockList(updatedClocks);
                        // Example: widget ID 42 saves its JSON under keyList42 in prefsList, the
                        // same key onCreate reads back for that widget.
                        String json = new Gson().toJson(clockList);
                        SharedPreferences.Editor listEditor = this.getSharedPreferences("prefsList", Context.MODE_PRIVATE).edit();
                        listEditor.putString("keyList" + appWidgetId, json);
                        // apply writes to disk in the background but updates the in-memory
                        // preferences at once, so a later read of prefsList in this process
                        // already sees the new JSON.
                        listEditor.apply();


                        // This key has no widget ID suffix, so the index is one value for all
                        // widgets and onCreate restores it only when a saved list exists.
                        prefsEditor.putInt("LISTFONTSTYLEPOSITON", fontStyleIndex);

                        prefsEditor.apply();


                        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.widget_layout_default);
                        // Binds the widget's rv_clocks collection to WidgetService through
                        // serviceIntent; the empty view shows while the collection has no rows.
                        remoteViews.setRemoteAdapter(R.id.rv_clocks, serviceIntent);
                        remoteViews.setEmptyView(R.id.rv_clocks, R.id.example_widget_empty_view);
                        remoteViews.setPendingIntentTemplate(R.id.rv_clocks, openEditor);
                        // updateAppWidget replaces the widget's views;
                        // notifyAppWidgetViewDataChanged then makes the collection reload its
                        // data, so an already placed widget shows the new style too.
                        appWidgetManager.updateAppWidget(this.appWidgetId, remoteViews);
                        appWidgetManager.notifyAppWidgetViewDataChanged(this.appWidgetId, R.id.rv_clocks);
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("appWidgetId", this.appWidgetId);
                        // RESULT_OK with the widget ID tells the host the configuration finished,
                        // replacing the RESULT_CANCELED set in onCreate.
                        setResult(RESULT_OK, resultIntent);
                        // Also closes the drawer activity when its static instance is set, before
                        // closing this editor.
                        if (MainActivityDrawer.instance != null) {
                            MainActivityDrawer.instance.finish();
                        }

                        finish();
                        return;
                    }
                    return;
                default:
                    return;
            }
        } else if (SystemClock.elapsedRealtime() - this.lastClickTime >= 1000) {
            this.lastClickTime = SystemClock.elapsedRealtime();
            // Order matters: the position a click reports is saved as fontStyleIndex and passed
            // back here as the preselected row, so reordering the names changes what stored
            // indexes mean.
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("Ubuntu");
            arrayList.add("Prestige Elite");
            arrayList.add("Archivo Narrow");
            arrayList.add("Stardos Stencil");
            arrayList.add("Iceland");
            arrayList.add("Merienda Bold");
            arrayList.add("Roboto");
            arrayList.add("Nexa Rust");
            // This activity is passed as the FontSelectListener, so a pick arrives in
            // onFontStyleClick, which also closes the dialog.
            this.fontDialog = new SelectionDialog(this, new FontStyleAdapter(this, arrayList, this.fontStyleIndex, this), this.fontStyleIndex, true);
            this.fontDialog.setCanceledOnTouchOutside(true);
            this.fontDialog.setCancelable(true);
            this.fontDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_list_digital_widget);
        // This file holds only the font style index; the clock list itself lives in the prefsList
        // file.
        prefs = getSharedPreferences("PREF_SETTINGS_POSITON", Context.MODE_PRIVATE);
        this.prefsEditor = prefs.edit();
        // Both lists start empty and are not filled anywhere in this method.
        this.savedItems = new ArrayList<>();
        this.clockItems = new ArrayList<>();
        this.clockRecycler = findViewById(R.id.rv_clock);
        this.previewLayout = findViewById(R.id.preview_view);
        CardView cardView = findViewById(R.id.bg_card);
        ImageView imageView = findViewById(R.id.homebtn);
        imageView.setOnClickListener(this);
        this.cardOne = findViewById(R.id.card1);
        this.cardTwo = findViewById(R.id.card2);
        this.headerText = findViewById(R.id.header);
        this.timeFormatLayout = findViewById(R.id.timeformatlayout);
        this.analogColorsLayout = findViewById(R.id.analogclock_colors_ll);
        this.saveButton = findViewById(R.id.savebtn);
        this.saveButton.setOnClickListener(this);
        this.fontColorView = findViewById(R.id.dclock_fontcolorpick);
        findViewById(R.id.dclock_fontcolorpickll).setOnClickListener(this);
        findViewById(R.id.fontselect_ll).setOnClickListener(this);
        this.fontStyleText = findViewById(R.id.dclock_fontstylepick);
        this.dialColorView = findViewById(R.id.dclock_dialcolorpick);
        findViewById(R.id.dclock_dialcolorpickll).setOnClickListener(this);
        this.dialNumberColorView = findViewById(R.id.dclock_dialnumbercolorpick);
        findViewById(R.id.dclock_dialnumbercolorpickll).setOnClickListener(this);
        this.hourColorView = findViewById(R.id.dclock_hourcolorpick);
        findViewById(R.id.dclock_hourcolorpickll).setOnClickListener(this);
        this.minuteColorView = findViewById(R.id.dclock_mincolorpick);
        findViewById(R.id.dclock_mincolorpickll).setOnClickListener(this);
        this.secondColorView = findViewById(R.id.dclock_secondcolorpick);
        findViewById(R.id.dclock_secondcolorpickll).setOnClickListener(this);
        this.clockFormatGroup = findViewById(R.id.radiogroup_clockformat);
        this.digitalRadio = findViewById(R.id.rd_digital);
        this.analogRadio = findViewById(R.id.rd_analog);
        this.timeFormatSwitch = findViewById(R.id.switch_timeformat);
        this.dateSwitch = findViewById(R.id.switch_dispdate);
        this.fontSizeSeekBar = findViewById(R.id.dclock_fontsizepick);
        progressText = findViewById(R.id.progresstext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e("tgujntgu", "initView: " + fontSizeSeekBar.getMin());
        }

        this.saveButton.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_in));
        this.cardOne.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_in));
        this.cardTwo.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_in));
        this.headerText.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in));
        // Runs before the widget ID is read, and on first use may bring up the storage permission
        // prompt.
        loadWallpaper();
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            this.appWidgetId = extras.getInt("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        Intent intent = new Intent();
        intent.putExtra("appWidgetId", appWidgetId);
        // Cancelled is the default result, so leaving the editor without saving tells the widget
        // host that configuration did not finish.
        setResult(RESULT_CANCELED, intent);
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }
        // The empty default is used when nothing was saved for this widget; Gson returns null for
        // empty input, which sends control to the defaults branch.
        String savedJson = this.getSharedPreferences("prefsList", Context.MODE_PRIVATE).getString("keyList" + appWidgetId, "");
        ClockList clockList = new Gson().fromJson(savedJson, ClockList.class);
        if (clockList != null) {
            List clocks = clockList.clocks;
            // The first clock stands for all of them: save writes one shared style into every
            // clock, so its fields are the current settings.
            ClockItem firstClock = (ClockItem) clocks.get(0);
            Log.e("clockd", "setDefaultData: " + clocks.size() + firstClock.fontStyle);
            // Both radios are set explicitly; the group and switch listeners are attached only
            // after this branch, so these setChecked calls run no callbacks.
            if (firstClock.isDigital) {
                this.digitalRadio.setChecked(true);
                this.analogRadio.setChecked(false);
                this.digitalClock = true;
            } else {
                this.digitalRadio.setChecked(false);
                this.analogRadio.setChecked(true);
                this.digitalClock = false;
            }
            if (firstClock.hrFormat) {
                this.timeFormatSwitch.setChecked(true);
                this.hour24Format = true;
            } else {
                this.timeFormatSwitch.setChecked(false);
                this.hour24Format = false;
            }
            if (firstClock.isGMT) {
                this.dateSwitch.setChecked(true);
                this.showDate = true;
            } else {
                this.dateSwitch.setChecked(false);
                this.showDate = false;
            }
            // Both branches observe the view model's clock list with an observer built on this
            // activity.
            ViewModelProvider viewModelProvider = new ViewModelProvider(this);
            ClockViewModel viewModel = viewModelProvider.get(ClockViewModel.class);
            viewModel.clockList.observe(this, new WidgetClockListObserver(this));

            this.setShowDate(showDate);
            this.setDigitalClock(digitalClock);
            this.setHour24Format(hour24Format);
            this.fontSizeSeekBar.setProgress(firstClock.fontSize);
            // Example: a saved size of 14 shows as (14 - 10) * 100 / 5 = 80%.
            progressText.setText(String.valueOf(calculatePercentage(firstClock.fontSize)) + "%");

            // Restored only in this branch; with no saved list the index stays at 0.
            fontStyleIndex = prefs.getInt("LISTFONTSTYLEPOSITON", fontStyleIndex);
            this.selectedFont = firstClock.fontStyle;
            this.setFontSize(firstClock.fontSize);
            // selectedFont is set first because setFontName does not store it.
            this.setFontName(selectedFont);
            this.setFontColor(firstClock.textColor);
            this.setDialColor(firstClock.dialColor);
            this.setDialNumberColor(firstClock.dialNumberColor);
            this.setHourColor(firstClock.hourHandColor);
            this.setMinuteColor(firstClock.minHandColor);
            this.setSecondColor(firstClock.secHandColor);
        } else {
            ViewModelProvider viewModelProvider = new ViewModelProvider(this);
            ClockViewModel viewModel = viewModelProvider.get(ClockViewModel.class);
            viewModel.clockList.observe(this, new WidgetClockListObserver(this));


            Log.e("dgdg", "setupRecyclerView:else " + dialColor);
            // Re-applies the field defaults so the swatches and any preview clocks match them; the
            // text color, font and clock-type setters are not called in this branch.
            this.setDialColor(this.dialColor);
            this.setDialNumberColor(this.dialNumberColor);
            this.setHourColor(this.hourColor);
            this.setMinuteColor(this.minuteColor);
            this.setSecondColor(this.secondColor);
            // The default size 13 shows as 60% on the label.
            this.fontSizeSeekBar.setProgress(this.fontSize);
            progressText.setText(String.valueOf(calculatePercentage(fontSize)) + "%");


        }
        // Attached only after the saved or default state is applied, so restoring that state does
        // not trigger these handlers.
        this.clockFormatGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            boolean digital = false;
            // Any ID other than the two radios, such as -1 when the group is cleared, is ignored
            // and changes nothing.
            if (checkedId != R.id.rd_analog) {
                if (checkedId == R.id.rd_digital) {
                    digital = true;
                } else {
                    return;
                }
            }
            this.digitalClock = digital;
            this.setDigitalClock(digital);
        });
        // Each switch handler sets the field first, then the previews, so a save right after a
        // toggle keeps the new value.
        this.timeFormatSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            boolean enabled = false;
            if (isChecked) {
                enabled = true;
            }
            this.hour24Format = enabled;
            this.setHour24Format(enabled);
        });
        this.dateSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            boolean enabled = false;
            if (isChecked) {
                enabled = true;
            }
            this.showDate = enabled;
            this.setShowDate(enabled);
        });
        this.fontSizeSeekBar.setOnSeekChangeListener(new SeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch() {
            }

            @Override
            public void onSeeking(SeekBarEvent seekBarEvent) {

                // Only user drags update the size and the label; progress changes made in code are
                // skipped.
                if (seekBarEvent.fromUser) {
                    progressText.setText(String.valueOf(calculatePercentage(seekBarEvent.progress)) + "%");
                    // Assigns fontSize and passes the same value to setFontSize, which stores it
                    // again after updating the previews.
                    setFontSize(fontSize = seekBarEvent.progress);

                }
            }

            @Override
            public void onStopTrackingTouch() {
            }
        });

    }

    // Maps the font size range 10..15 to 0..100 percent.
    public int calculatePercentage(int progress) {
        Log.e("tgujntgu", "calclulatePercentageProgress: " + progress);
        int min = 10;
        int max = 15;
        // Integer division: 12 gives 200 / 5 = 40 and 11 gives 20; a value below 10 comes out
        // negative and one above 15 comes out over 100.
        return (progress - min) * 100 / (max - min);
    }


    @Override
    public void onBackPressed() {
        Log.e("fyhdrfyhfrh", "onBackPressed: ");
        super.onBackPressed();
        // Besides closing this editor, back also closes the drawer activity when its instance is
        // set; the result stays the RESULT_CANCELED from onCreate.
        if (MainActivityDrawer.instance != null) {
            MainActivityDrawer.instance.finish();
        }

        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("hfhfh", "onPause: ");


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A granted result, whatever the request code, loads the wallpaper. A denied one ends here,
        // as asking again would be refused at once, over and over.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The permission is now held, so loadWallpaper sets the background without asking again.
        loadWallpaper();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Stores the position and name for the save handler, updates the label and previews, then
     * closes the font dialog if one was opened.
     */
    @Override
    public void onFontStyleClick(int position, String fontName) {
        this.fontStyleIndex = position;
        this.selectedFont = fontName;
        Log.e("clockd", "onFontStyleClick:" + selectedFont);
        this.setFontName(selectedFont);
        Dialog dialog = this.fontDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
