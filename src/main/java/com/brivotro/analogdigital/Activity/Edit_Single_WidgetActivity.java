/*
 * Lets the user set up one home-screen clock widget, chosen by the appWidgetId extra, while a live
 * preview shows the result. onCreate reads that widget's JSON settings from the "prefs" store, or
 * falls back to the constructor defaults, and pushes them into the preview. Only after that does
 * it register the radio, switch and seek-bar listeners. The dialogs and pickers reached through
 * onClick, onItemClick and onFontStyleClick update the shared fields and the preview together.
 * Saving writes those fields back under the same per-widget key, builds a RemoteViews with the
 * matching layout, text, zone and tinted bitmaps, pushes it to AppWidgetManager and returns
 * RESULT_OK.
 */
package com.brivotro.analogdigital.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.clock.list.FontStyleAdapter;
import app.clock.list.TimezoneAdapter;

import app.clockwidget.WidgetRenderer;

import com.warkiz.widget.IndicatorSeekBar;
import com.brivotro.analogdigital.Classes.AnalogClock;
import com.brivotro.schue.R;

import app.clock.callback.CityClickListener;
import app.clock.callback.FontSelectListener;

import androidx.appcompat.app.AppCompatActivity;

import model.WidgetSettings;

import pickerdialog.ColorPickerDialogBuilder;
import pickerdialog.ColorPickerDialogClickListener;
import pickerdialog.ColorPickerOkListener;

import wheel.ColorRendererFactory;

import selection.SelectionDialog;

import com.google.gson.Gson;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

import seekbar.SeekBarChangeListener;
import seekbar.SeekBarEvent;

/**
 * The activity is the View.OnClickListener for every control in the form. It also implements
 * CityClickListener and FontSelectListener, so the timezone and font adapters can report a choice
 * back to it.
 */
public class Edit_Single_WidgetActivity extends AppCompatActivity implements View.OnClickListener, CityClickListener, FontSelectListener {
    public IndicatorSeekBar fontSizeSeekBar;
    /**
     * The colour fields hold ARGB ints. They are what the save branch serialises and renders, so a
     * picker path has to assign the field, not just recolour a view.
     */
    public int bgColor;
    public int dialNumberColor;
    /**
     * This file holds the font and timezone list positions, shared by all widgets rather than
     * keyed by appWidgetId. prefsEditor is its single editor, created once in onCreate.
     */
    public SharedPreferences settingsPrefs;
    public SharedPreferences.Editor prefsEditor;
    public LinearLayout timezoneSelectLayout, customTimezoneSelectLayout, fontSelectLayout;
    /**
     * These are kept so onItemClick and onFontStyleClick can dismiss the open dialog. Each stays
     * null until its dialog is first opened.
     */
    public SelectionDialog timezoneDialog;
    public SelectionDialog fontDialog;
    public int dialColor;
    /**
     * This is the index of the chosen zone. It is stored on save and passed to both the adapter
     * and the dialog when the zone list is opened.
     */
    public int timezonePosition;
    public int fontSize;
    /**
     * This is an index into the eight-name font list built in onClick. fontName holds the matching
     * name, and the name is what picks the typeface and the widget layout.
     */
    public int fontStylePosition;
    public String fontName;
    public int hourColor;
    public int minColor;
    public int secondColor;
    public int textColor;
    /**
     * These mode flags mirror the radio group and the two switches. Their listeners keep them in
     * step, and the save branch reads them directly.
     */
    public boolean is24Hour;
    public boolean isDigital;
    public boolean showDate;
    public TextView customCityName;
    public TextClock digitalClock, dateClock;
    public ImageView tempImage, dialColorPick, dialNumberColorPick, fontColorPick, bgColorPick, hourColorPick, minColorPick, secondColorPick;
    public RadioGroup clockFormatGroup;
    public RadioButton analogRadio, digitalRadio;
    public SwitchCompat timeFormatSwitch, dispDateSwitch;
    public TextView saveButton;
    /**
     * Zero means no id came with the intent, and onCreate then finishes the activity.
     */
    public int appWidgetId;
    public TextView headerText;
    public CardView card1, card2, card3;
    public FrameLayout previewView;
    public CardView bgCard;
    public TextView progressText;

    public RelativeLayout timeFormatLayout;
    public LinearLayout analogColorsLayout;
    /**
     * customTimezoneText holds the city label and timezoneText holds the zone id. Both are read
     * back as strings on save, and the colour setters take the preview's zone from timezoneText.
     */
    public TextView customTimezoneText, timezoneText, fontStyleText;
    // Clicks within one second of the previous handled click are ignored
    public long lastClickTime;
    /**
     * Warns once the name reaches 15 characters but does not cut it, so a longer name can still be
     * confirmed. Each keystroke at or past the limit shows another toast.
     */
    public final TextWatcher cityNameWatcher = new TextWatcher() {
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public final void afterTextChanged(Editable editable) {
        }

        public final void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().length() >= 15) {
                Activity activity = Edit_Single_WidgetActivity.this;
                Toast.makeText(activity, activity.getResources().getString(R.string.clockname_maxlength), Toast.LENGTH_SHORT).show();
            }
        }
    };
    public final String defaultTimezone;

    /**
     * These are the defaults for a widget with no saved settings: digital, 12-hour, date shown,
     * 15sp font, Ubuntu at list position 0. timezonePosition starts at 250, the position onCreate
     * reports together with defaultTimezone when nothing is saved.
     */
    public Edit_Single_WidgetActivity() {
        bgColor = Color.GRAY;
        dialNumberColor = Color.BLACK;
        dialColor = Color.WHITE;
        fontSize = 15;
        fontStylePosition = 0;
        fontName = "Ubuntu";
        hourColor = Color.BLACK;
        minColor = Color.BLACK;
        secondColor = Color.RED;
        textColor = Color.WHITE;
        is24Hour = false;
        isDigital = true;
        showDate = true;
        lastClickTime = 0;
        defaultTimezone = "Asia/Kolkata";
        timezonePosition = 250;
    }


    /**
     * Loads the scale_in animation and attaches it with setAnimation rather than starting it
     * directly.
     */
    public final void animateScaleIn(View view) {
        view.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_in));
    }


    /**
     * Opens the picker for the two colours that both modes share. forBackground true sets bgColor
     * and the preview card; false sets textColor on the city label, digital clock and date. Cancel
     * leaves every field untouched.
     */
    public final void showMainColorPicker(final boolean forBackground) {
        ColorPickerDialogBuilder colorPickerDialogBuilder = new ColorPickerDialogBuilder(this);
        colorPickerDialogBuilder.alertBuilder.setTitle("Choose color");
        colorPickerDialogBuilder.initialColors[0] = Color.WHITE;
        colorPickerDialogBuilder.sliderEnabled = false;
        colorPickerDialogBuilder.colorPickerView.setRenderer(ColorRendererFactory.getRenderer(1));
        colorPickerDialogBuilder.colorPickerView.setDensity(12);
        colorPickerDialogBuilder.colorPickerView.selectionListeners.add(new NoOpColorSelectionListener());
        // Takes the picked colour as its int argument. It updates the field, the preview and the
        // swatch together, so save stores the same value the preview shows.
        ColorPickerOkListener okListener = new ColorPickerOkListener(){
            public final void onClick(DialogInterface dialogInterface, int color) {
                if (forBackground) {
                    bgColor = color;
                    bgCard.setCardBackgroundColor(color);
                    bgColorPick.setBackgroundColor(color);
                } else {
                    textColor = color;
                    customCityName.setTextColor(color);
                    digitalClock.setTextColor(color);
                    dateClock.setTextColor(color);
                    fontColorPick.setBackgroundColor(color);
                }
                dialogInterface.dismiss();
            }
        };
        colorPickerDialogBuilder.alertBuilder.setPositiveButton("ok", new ColorPickerDialogClickListener(colorPickerDialogBuilder, okListener));
        colorPickerDialogBuilder.alertBuilder.setNegativeButton("cancel", new CancelDismissListener());
        colorPickerDialogBuilder.build().show();
    }

    /**
     * This is the same picker, used for the analog colours. Callers set exactly one flag. The
     * flags are tested in order, so if several were true only the first would apply, and if none
     * were the dialog would just close.
     */
    public final void showClockColorPicker(final boolean forDial, final boolean forDialNumber, final boolean forHour, final boolean forMinute, final boolean forSecond) {
        ColorPickerDialogBuilder colorPickerDialogBuilder = new ColorPickerDialogBuilder(this);
        colorPickerDialogBuilder.alertBuilder.setTitle("Choose color");
        colorPickerDialogBuilder.initialColors[0] = Color.WHITE;
        colorPickerDialogBuilder.sliderEnabled = false;
        colorPickerDialogBuilder.colorPickerView.setRenderer(ColorRendererFactory.getRenderer(1));
        colorPickerDialogBuilder.colorPickerView.setDensity(12);
        colorPickerDialogBuilder.colorPickerView.selectionListeners.add(new NoOpColorSelectionListener());
        ColorPickerOkListener okListener = new ColorPickerOkListener(){
            public final void onClick(DialogInterface dialogInterface, int color) {
                if (forDial) {
                    setDialColor(color);
                } else if (forDialNumber) {
                    setDialNumberColor(color);
                } else if (forHour) {
                    setHourColor(color);
                } else if (forMinute) {
                    setMinColor(color);
                } else if (forSecond) {
                    setSecondColor(color);
                }
                dialogInterface.dismiss();
            }
        };
        colorPickerDialogBuilder.alertBuilder.setPositiveButton("ok", new ColorPickerDialogClickListener(colorPickerDialogBuilder, okListener));
        colorPickerDialogBuilder.alertBuilder.setNegativeButton("cancel", new ColorCancelDismissListener());
        colorPickerDialogBuilder.build().show();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.customtimezoneselect_ll:
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    // The label dialog is built afresh on each open, and its OK and cancel
                    // handlers capture this dialog and its editText.
                    Dialog dialog = new Dialog(this);
                    dialog.setContentView(R.layout.dialog_addclockname);
                    // The dialog takes the size of its layout.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Back cancels the dialog but a tap outside it does not, so an accidental tap
                    // keeps the typed name.
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(false);
                    EditText editText = dialog.findViewById(R.id.edit_timezone_label);
                    ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(2, 0);
                    // The field is filled with the current label, so editing starts from the value
                    // that save would store.
                    editText.setText(customTimezoneText.getText().toString());
                    editText.isFocusableInTouchMode();
                    editText.setFocusable(true);
                    editText.requestFocus();
                    // The shared cityNameWatcher is added to each new field; it only shows toasts
                    // and never changes the text.
                    editText.addTextChangedListener(cityNameWatcher);
                    dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View view) {
                            dialog.dismiss();
                            ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(1, 0);
                        }
                    });
                    dialog.findViewById(R.id.dialog_ok).setOnClickListener(new View.OnClickListener() {
                        public final void onClick(View view) {
                            EditText text = editText;
                            // An empty name is rejected and the dialog stays open. No trimming is
                            // done, so a name made only of spaces passes.
                            if (text.getText().toString().equals("")) {
                                Toast.makeText(Edit_Single_WidgetActivity.this, "Timezone name should not be empty!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Both the form label and the preview label change. Save reads
                            // customTimezoneText as the widget's city name.
                            customTimezoneText.setText(text.getText().toString());
                            customCityName.setText(text.getText().toString());
                            dialog.dismiss();
                            ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(1, 0);
                        }
                    });
                    dialog.show();
                    return;
                }
                return;
            case R.id.dclock_bgcolorpickll:
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    showMainColorPicker(true);
                    return;
                }
                return;
            case R.id.dclock_dialcolorpickll:
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    showClockColorPicker(true, false, false, false, false);
                    return;
                }
                return;
            case R.id.dclock_dialnumbercolorpickll:
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    showClockColorPicker(false, true, false, false, false);
                    return;
                }
                return;
            case R.id.dclock_fontcolorpickll:
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    showMainColorPicker(false);
                    return;
                }
                return;
            case R.id.dclock_hourcolorpickll:
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    showClockColorPicker(false, false, true, false, false);
                    return;
                }
                return;
            case R.id.dclock_mincolorpickll:
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    showClockColorPicker(false, false, false, true, false);
                    return;
                }
                return;
            case R.id.dclock_secondcolorpickll:
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    showClockColorPicker(false, false, false, false, true);
                    return;
                }
                return;
            case R.id.fontselect_ll:
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    // The list order defines fontStylePosition: index 0 is Ubuntu, which matches
                    // the constructor's default pair. Reordering the names would change which font
                    // a stored position refers to.
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add("Ubuntu");
                    arrayList.add("Prestige Elite");
                    arrayList.add("Archivo Narrow");
                    arrayList.add("Stardos Stencil");
                    arrayList.add("Iceland");
                    arrayList.add("Merienda Bold");
                    arrayList.add("Roboto");
                    arrayList.add("Nexa Rust");
                    // The font dialog passes true and the timezone dialog passes false. The
                    // current position goes to both the adapter and the dialog.
                    fontDialog = new SelectionDialog(this, new FontStyleAdapter(this, arrayList, fontStylePosition, this), fontStylePosition, true);
                    this.fontDialog.setCancelable(true);
                    this.fontDialog.setCanceledOnTouchOutside(true);
                    this.fontDialog.show();
                    return;
                }
                return;
            case R.id.homebtn:
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    // Going home leaves this screen without setting RESULT_OK, so the cancelled
                    // result set in onCreate stays in force.
                    startActivity(new Intent(Edit_Single_WidgetActivity.this, MainActivityDrawer.class));
                    finish();
                    return;
                }
                return;
            case R.id.savebtn:
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
                    // Tapping the widget reopens this editor for the same widget id.
                    Intent intent = new Intent(this, Edit_Single_WidgetActivity.class);
                    intent.putExtra("appWidgetId", appWidgetId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Putting the intent's own URI into its data makes each widget's intent
                    // distinct, because PendingIntent matching ignores extras. Without this,
                    // widgets could share one PendingIntent, and a tap could open the editor with
                    // another widget's id.
                    intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
                    PendingIntent openEditor = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                    // The widget's zone and label come from the visible text fields, not from
                    // timezonePosition.
                    String timezoneId = timezoneText.getText().toString();
                    String cityName = customTimezoneText.getText().toString();
                    // The arguments must follow the WidgetSettings constructor order; onCreate
                    // reads the same object back through its fields.
                    WidgetSettings settings = new WidgetSettings(isDigital, is24Hour, showDate, timezoneId, cityName, bgColor, textColor, dialColor, dialNumberColor, hourColor, minColor, secondColor, fontName, fontSize);
                    String json = new Gson().toJson(settings);
                    SharedPreferences.Editor edit = getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
                    // The key includes the widget id, so several widgets keep separate settings;
                    // onCreate reads this exact key.
                    edit.putString("keyButtonText" + appWidgetId, json);
                    edit.apply();
                    // Positions go to the shared settings file, not per widget, so whichever
                    // widget was saved last sets the positions that any editor restores.
                    prefsEditor.putInt("SINGLEFONTSTYLEPOSITON", fontStylePosition);
                    prefsEditor.apply();
                    prefsEditor.putInt("TIMEZONEPOSITION", timezonePosition);
                    prefsEditor.apply();
                    // The layout is picked from the font name through
                    // WidgetRenderer.getFontLayout. The same name sets the preview typeface in
                    // setFontName.
                    RemoteViews remoteViews = new RemoteViews(getPackageName(), WidgetRenderer.getFontLayout(fontName));
                    remoteViews.setOnClickPendingIntent(R.id.clock_single_frame, openEditor);
                    Log.e("hjhjh", "setFontStyle: " + remoteViews.getLayoutId() + "---" + WidgetRenderer.getFontLayout(fontName));
                    // Exactly one of the digital TextClock and the analog image is visible,
                    // matching the preview's mode.
                    if (isDigital) {
                        remoteViews.setViewVisibility(R.id.analogclock, View.GONE);
                        remoteViews.setViewVisibility(R.id.clock, View.VISIBLE);
                    } else {
                        remoteViews.setViewVisibility(R.id.clock, View.GONE);
                        remoteViews.setViewVisibility(R.id.analogclock, View.VISIBLE);
                    }
                    // Both patterns are set, so the phone's own 12/24-hour setting does not
                    // override is24Hour.
                    remoteViews.setCharSequence(R.id.clock, "setFormat12Hour", is24Hour ? "HH:mm" : "hh:mm a");
                    remoteViews.setCharSequence(R.id.clock, "setFormat24Hour", is24Hour ? "HH:mm" : "hh:mm a");
                    if (showDate) {
                        remoteViews.setViewVisibility(R.id.date, View.VISIBLE);
                    } else {
                        remoteViews.setViewVisibility(R.id.date, View.GONE);
                    }
                    // setCharSequence and setString make RemoteViews call the named methods on the
                    // widget's views, so these method names must exist on those view classes.
                    remoteViews.setCharSequence(R.id.single_widget_cust_city, "setText", cityName);
                    // Both the clock and the date TextClocks get the zone, and the analog bitmap
                    // below is drawn for it too.
                    remoteViews.setString(R.id.clock, "setTimeZone", timezoneId);
                    remoteViews.setString(R.id.date, "setTimeZone", timezoneId);
                    remoteViews.setTextColor(R.id.clock, textColor);
                    remoteViews.setTextColor(R.id.date, textColor);
                    remoteViews.setTextColor(R.id.single_widget_cust_city, textColor);
                    // Sizes are in SP. They match setFontSize: the clock is fontSize + 7,
                    // so 15 gives 22sp, and the date and city use fontSize.
                    remoteViews.setTextViewTextSize(R.id.clock, TypedValue.COMPLEX_UNIT_SP, fontSize + 7);
                    remoteViews.setTextViewTextSize(R.id.date, TypedValue.COMPLEX_UNIT_SP, fontSize);
                    remoteViews.setTextViewTextSize(R.id.single_widget_cust_city, TypedValue.COMPLEX_UNIT_SP, fontSize);
                    // The analog face reaches the widget as a bitmap from renderClockBitmap, using
                    // the chosen zone and the dial, number, hour and minute colours.
                    remoteViews.setImageViewBitmap(R.id.analogclock, WidgetRenderer.renderClockBitmap(this, timezoneId, dialColor, dialNumberColor, hourColor, minColor));
                    WidgetRenderer.createRoundedWidgetBackground(this, bgColor, isDigital);
                    DrawableCompat.setTint(DrawableCompat.wrap(ContextCompat.getDrawable(this, R.drawable.bg_singleclock_a)), bgColor);
                    // Digital mode uses bg_singleclock_a and analog uses bg_singleclock_b. The
                    // chosen drawable is converted to a bitmap, tinted with bgColor and shown in
                    // card_bg.
                    Drawable cardDrawable = isDigital ? getResources().getDrawable(R.drawable.bg_singleclock_a) : getResources().getDrawable(R.drawable.bg_singleclock_b);
                    remoteViews.setImageViewBitmap(R.id.card_bg, WidgetRenderer.tintBitmap(WidgetRenderer.drawableToBitmap(cardDrawable), bgColor));
                    // Everything above only built the RemoteViews object; this call is what
                    // actually updates the placed widget.
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("appWidgetId", appWidgetId);
                    // RESULT_OK with the id replaces the cancelled result set in onCreate and
                    // tells the host the widget is configured.
                    setResult(RESULT_OK, resultIntent);
                    // Closes MainActivityDrawer's open instance, if there is one, before this
                    // screen finishes.
                    Activity drawer = MainActivityDrawer.instance;
                    if (drawer != null) {
                        drawer.finish();
                    }
                    finish();
                    return;
                }
                return;
            case R.id.timezoneselect_ll:
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    // The full list stays unchanged in timezoneIds and each search filters from
                    // it, so deleting characters widens the results again.
                    ArrayList<String> timezoneIds = new ArrayList<>(Arrays.asList(TimeZone.getAvailableIDs()));
                    final TimezoneAdapter timezoneAdapter = new TimezoneAdapter(this, timezoneIds, timezonePosition, this);
                    timezoneDialog = new SelectionDialog(this, timezoneAdapter, timezonePosition, false);
                    this.timezoneDialog.setCanceledOnTouchOutside(true);
                    this.timezoneDialog.setCancelable(true);
                    this.timezoneDialog.show();
                    this.timezoneDialog.searchEdit.addTextChangedListener(new TextWatcher() {
                        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        public final void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        // Uses a case-insensitive substring match, so typing "kolk" keeps
                        // Asia/Kolkata. The adapter's list is replaced rather than filtered in
                        // place, and then redrawn.
                        public final void afterTextChanged(Editable editable) {
                            String query = editable.toString();
                            final ArrayList<String> matches = new ArrayList<>();

                            for (String timezoneId : timezoneIds) {
                                if (timezoneId.toLowerCase().contains(query.toLowerCase())) {
                                    matches.add(timezoneId);
                                }
                            }
                            timezoneAdapter.timezones = matches;
                            timezoneAdapter.notifyDataSetChanged();
                        }
                    });
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_single_digital_widget);

        // The position prefs and their editor are opened once here, and the save branch reuses
        // them.
        this.settingsPrefs = getSharedPreferences("PREF_SETTINGS_POSITON", Context.MODE_PRIVATE);
        this.prefsEditor = this.settingsPrefs.edit();
        this.card1 = findViewById(R.id.card1);
        this.card2 = findViewById(R.id.card2);
        this.card3 = findViewById(R.id.card3);
        this.headerText = findViewById(R.id.header);
        this.progressText = findViewById(R.id.progresstext);
        findViewById(R.id.homebtn).setOnClickListener(this);
        this.previewView = findViewById(R.id.preview_view);
        this.bgCard = findViewById(R.id.bg_card);
        this.timeFormatLayout = findViewById(R.id.timeformatlayout);
        this.analogColorsLayout = findViewById(R.id.analogclock_colors_ll);

        this.saveButton = findViewById(R.id.savebtn);
        this.saveButton.setOnClickListener(this);
        this.customTimezoneText = findViewById(R.id.customtimezonetv);
        this.timezoneText = findViewById(R.id.timezonetv);
        this.bgColorPick = findViewById(R.id.dclock_bgcolorpick);
        findViewById(R.id.dclock_bgcolorpickll).setOnClickListener(this);
        this.fontColorPick = findViewById(R.id.dclock_fontcolorpick);
        findViewById(R.id.dclock_fontcolorpickll).setOnClickListener(this);
        fontStyleText = findViewById(R.id.dclock_fontstylepick);

        this.timezoneSelectLayout = findViewById(R.id.timezoneselect_ll);
        this.customTimezoneSelectLayout = findViewById(R.id.customtimezoneselect_ll);
        this.fontSelectLayout = findViewById(R.id.fontselect_ll);
        this.timezoneSelectLayout.setOnClickListener(this);
        this.customTimezoneSelectLayout.setOnClickListener(this);
        this.fontSelectLayout.setOnClickListener(this);

        this.dialColorPick = findViewById(R.id.dclock_dialcolorpick);
        findViewById(R.id.dclock_dialcolorpickll).setOnClickListener(this);
        this.dialNumberColorPick = findViewById(R.id.dclock_dialnumbercolorpick);
        findViewById(R.id.dclock_dialnumbercolorpickll).setOnClickListener(this);
        this.hourColorPick = findViewById(R.id.dclock_hourcolorpick);
        findViewById(R.id.dclock_hourcolorpickll).setOnClickListener(this);
        this.minColorPick = findViewById(R.id.dclock_mincolorpick);
        findViewById(R.id.dclock_mincolorpickll).setOnClickListener(this);
        this.secondColorPick = findViewById(R.id.dclock_secondcolorpick);
        findViewById(R.id.dclock_secondcolorpickll).setOnClickListener(this);

        this.customCityName = findViewById(R.id.custom_cityname);
        this.digitalClock = findViewById(R.id.clock);
        this.dateClock = findViewById(R.id.clock_date);

        final AnalogClock analogClock = findViewById(R.id.analogclock);
        this.tempImage = findViewById(R.id.imgtemp);
        this.clockFormatGroup = findViewById(R.id.radiogroup_clockformat);
        this.digitalRadio = findViewById(R.id.rd_digital);
        this.analogRadio = findViewById(R.id.rd_analog);
        this.timeFormatSwitch = findViewById(R.id.switch_timeformat);
        this.dispDateSwitch = findViewById(R.id.switch_dispdate);
        this.fontSizeSeekBar = findViewById(R.id.dclock_fontsizepick);

        animateScaleIn(this.saveButton);
        animateScaleIn(this.card1);
        animateScaleIn(this.card2);
        animateScaleIn(this.card3);
        this.headerText.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in));

        // Runs before the widget id is read. It may start a permission request, whose answer comes
        // back through onRequestPermissionsResult.
        setWallpaperBackground();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.appWidgetId = extras.getInt("appWidgetId", 0);
        }
        Intent intent = new Intent();
        intent.putExtra("appWidgetId", this.appWidgetId);
        // Result 0 is RESULT_CANCELED. It stays in force unless save replaces it, so leaving any
        // other way reports cancellation for this id.
        setResult(0, intent);
        // An id of zero means none was supplied. finish() only schedules the close, so the rest of
        // onCreate still runs.
        if (this.appWidgetId == 0) {
            finish();
        }

        SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // Reads the JSON that save stored under the same per-widget key. When fromJson gives null,
        // the else branch applies the defaults instead.
        WidgetSettings savedSettings = new Gson().fromJson(prefs.getString("keyButtonText" + this.appWidgetId, ""), WidgetSettings.class);
        if (savedSettings != null) {
            Log.e("Single_Clock", "onCreate: " + this.appWidgetId + " data : " + savedSettings.textColor);
            // Each flag sets both its control and its field, so the form, the field and the save
            // output agree before any listener exists.
            if (savedSettings.digital) {
                this.digitalRadio.setChecked(true);
                this.analogRadio.setChecked(false);
                this.isDigital = true;
            } else {
                this.digitalRadio.setChecked(false);
                this.analogRadio.setChecked(true);
                this.isDigital = false;
            }
            if (savedSettings.twentyFourHour) {
                this.timeFormatSwitch.setChecked(true);
                this.is24Hour = true;
            } else {
                this.timeFormatSwitch.setChecked(false);
                this.is24Hour = false;
            }
            if (savedSettings.showDate) {
                this.dispDateSwitch.setChecked(true);
                this.showDate = true;
            } else {
                this.dispDateSwitch.setChecked(false);
                this.showDate = false;
            }
            this.fontStylePosition = this.settingsPrefs.getInt("SINGLEFONTSTYLEPOSITON", this.fontStylePosition);
            this.timezonePosition = this.settingsPrefs.getInt("TIMEZONEPOSITION", this.fontStylePosition);
            this.customCityName.setText(savedSettings.cityName);
            this.customTimezoneText.setText(savedSettings.cityName);
            // setTimezone runs before the colour setters because they draw the analog preview in
            // the zone read from timezoneText, which setTimezone fills in.
            setTimezone(savedSettings.timezone);
            setDigitalMode(this.isDigital);
            setDateVisible(this.showDate);
            setTwentyFourHourFormat(this.is24Hour);
            this.fontSizeSeekBar.setProgress(savedSettings.fontSize);
            // The percent label is (size - 10) * 100 / 10 in integer maths, so 10 shows 0%, 15
            // shows 50% and 23 shows 130%.
            this.progressText.setText(String.valueOf(((savedSettings.fontSize - 10) * 100) / 10) + "%");
            setFontSize(savedSettings.fontSize);
            // setFontName also records the name in fontName, which save uses to choose the widget
            // layout.
            setFontName(savedSettings.fontName);
            // The text and background colours are applied inline, to the same views the main
            // picker's OK handler updates.
            this.textColor = savedSettings.textColor;
            this.customCityName.setTextColor(savedSettings.textColor);
            this.digitalClock.setTextColor(savedSettings.textColor);
            this.dateClock.setTextColor(savedSettings.textColor);
            this.fontColorPick.setBackgroundColor(savedSettings.textColor);
            this.bgColor = savedSettings.bgColor;
            this.bgCard.setCardBackgroundColor(savedSettings.bgColor);
            this.bgColorPick.setBackgroundColor(savedSettings.bgColor);
            setDialColor(savedSettings.dialColor);
            setDialNumberColor(savedSettings.dialNumberColor);
            setHourColor(savedSettings.hourColor);
            setMinColor(savedSettings.minColor);
            setSecondColor(savedSettings.secondColor);
            setFontSize(savedSettings.fontSize);
        } else {
            // With no saved settings, colours, size, the default zone and the date switch are
            // pushed to the preview; the font keeps its layout default.
            onItemClick(this.timezonePosition, this.defaultTimezone);
            this.dispDateSwitch.setChecked(this.showDate);
            setDialColor(this.dialColor);
            setDialNumberColor(this.dialNumberColor);
            setHourColor(this.hourColor);
            setMinColor(this.minColor);
            setSecondColor(this.secondColor);
            this.progressText.setText(String.valueOf(((this.fontSize - 10) * 100) / 10) + "%");
            // Sets the seek bar to the default size before its listener is attached, so only the
            // bar moves.
            this.fontSizeSeekBar.setProgress(this.fontSize);
        }
        this.clockFormatGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Only the two known ids change the mode; any other id, such as the one a cleared
            // group reports, is ignored.
            public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                boolean digital;
                if (checkedId == R.id.rd_analog) {
                    digital = false;
                } else if (checkedId == R.id.rd_digital) {
                    digital = true;
                } else {
                    return;
                }
                isDigital = digital;
                setDigitalMode(digital);
            }
        });

        timeFormatSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                is24Hour = isChecked;
                setTwentyFourHourFormat(isChecked);
            }
        });

        dispDateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                showDate = isChecked;
                setDateVisible(isChecked);
            }
        });

        this.fontSizeSeekBar.setOnSeekChangeListener(new SeekBarChangeListener() {

            public final void onStartTrackingTouch() {
            }

            // Only user drags count. The progress becomes the size in sp, and the percent label
            // uses the same formula as on load.
            public final void onSeeking(SeekBarEvent seekBarEvent) {
                if (seekBarEvent.fromUser) {
                    progressText.setText(String.valueOf(((seekBarEvent.progress - 10) * 100) / 10) + "%");
                    fontSize = seekBarEvent.progress;
                    setFontSize(fontSize);
                }
            }

            public final void onStopTrackingTouch() {
            }
        });
    }


    /**
     * Each colour setter stores the value, redraws the analog preview and updates its swatch. The
     * preview is drawn in the zone shown in timezoneText, the one that saving stores.
     */
    public final void setDialNumberColor(int color) {
        dialNumberColor = color;
        tempImage.setImageBitmap(WidgetRenderer.renderClockBitmap(this, timezoneText.getText().toString(), dialColor, color, hourColor, minColor));
        dialNumberColorPick.setBackgroundColor(color);
    }

    public final void setDialColor(int color) {
        dialColor = color;
        tempImage.setImageBitmap(WidgetRenderer.renderClockBitmap(this, timezoneText.getText().toString(), color, dialNumberColor, hourColor, minColor));
        dialColorPick.setBackgroundColor(color);
    }

    public final void setHourColor(int color) {
        hourColor = color;
        tempImage.setImageBitmap(WidgetRenderer.renderClockBitmap(this, timezoneText.getText().toString(), dialColor, dialNumberColor, color, minColor));
        hourColorPick.setBackgroundColor(color);
    }

    public final void setMinColor(int color) {
        minColor = color;
        tempImage.setImageBitmap(WidgetRenderer.renderClockBitmap(this, timezoneText.getText().toString(), dialColor, dialNumberColor, hourColor, color));
        minColorPick.setBackgroundColor(color);
    }

    public final void setSecondColor(int color) {
        secondColor = color;
        tempImage.setImageBitmap(WidgetRenderer.renderClockBitmap(this, timezoneText.getText().toString(), dialColor, dialNumberColor, hourColor, minColor));
        secondColorPick.setBackgroundColor(color);
    }

    /**
     * Digital mode shows the TextClock and the 12/24-hour row; analog mode shows the bitmap and
     * its colour pickers. The date clock and the city label are left as they are in both modes.
     */
    public final void setDigitalMode(boolean digital) {
        if (digital) {
            this.digitalClock.setVisibility(View.VISIBLE);
            this.tempImage.setVisibility(View.GONE);
            this.timeFormatLayout.setVisibility(View.VISIBLE);
            this.analogColorsLayout.setVisibility(View.GONE);
            return;
        }
        this.digitalClock.setVisibility(View.GONE);
        this.tempImage.setVisibility(View.VISIBLE);
        this.timeFormatLayout.setVisibility(View.GONE);
        this.analogColorsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Android's format reads kk as hours 0-23, like HH in the widget, so midnight reads 00 on
     * both.
     */
    public final void setTwentyFourHourFormat(boolean twentyFourHour) {
        this.digitalClock.setFormat12Hour(twentyFourHour ? "kk:mm" : "hh:mm a");
        this.digitalClock.setFormat24Hour(twentyFourHour ? "kk:mm" : "hh:mm a");
    }

    /**
     * Sets the zone on the digital clock, analog bitmap, date clock and label; the date clock
     * keeps its layout's dd-MM-yyyy patterns.
     */
    public final void setTimezone(String timezoneId) {
        // Both clocks are TextClocks, so the zone change applies to their live ticking text. The
        // analog preview is a fresh bitmap drawn for the new zone.
        this.digitalClock.setTimeZone(timezoneId);
        this.dateClock.setTimeZone(timezoneId);
        this.tempImage.setImageBitmap(WidgetRenderer.renderClockBitmap(this, timezoneId, this.dialColor, this.dialNumberColor, this.hourColor, this.minColor));
        this.timezoneText.setText(timezoneId);
    }

    public final void setDateVisible(boolean visible) {
        this.dateClock.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * TextView.setTextSize with one argument takes sp, the same unit the widget uses on save. The
     * clock's int sum is widened to float.
     */
    public final void setFontSize(int size) {
        float textSize = (float) size;
        this.dateClock.setTextSize(textSize);
        this.digitalClock.setTextSize(size + 7);
        this.customCityName.setTextSize(textSize);
        this.fontSize = size;
    }

    /**
     * getFontResource maps the name to a font resource. fontName is assigned last, and save uses
     * it to choose the widget layout.
     */
    public final void setFontName(String fontName) {
        Log.e("ffgfgfgf", "setFontStyle: " + fontName);
        Typeface typeface = ResourcesCompat.getFont(this, WidgetRenderer.getFontResource(fontName));
        this.dateClock.setTypeface(typeface);
        this.digitalClock.setTypeface(typeface);
        this.customCityName.setTypeface(typeface);
        fontStyleText.setText(fontName);
        this.fontName = fontName;
    }

    @Override
    public final void onItemClick(int position, String timezoneId) {
        timezonePosition = position;
        timezoneText.setText(timezoneId);
        customCityName.setText(timezoneId);
        customTimezoneText.setText(timezoneId);
        setTimezone(timezoneId);
        Dialog dialog = this.timezoneDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onFontStyleClick(int position, String name) {
        Log.e("cssdsd", "onFontStyleClick:" + position);
        this.fontStylePosition = position;
        this.fontName = name;
        setFontName(name);
        Dialog dialog = this.fontDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onBackPressed() {
        Log.e("fyhdrfyhfrh", "onBackPressed: ");
        super.onBackPressed();
        Activity activity = MainActivityDrawer.instance;
        if (activity != null) {
            activity.finish();
        }
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.e("hfhfh", "onPause: ");
    }

    /**
     * A granted result, whatever its request code, reruns the wallpaper setup. A denied one ends
     * here, as asking again would be refused at once, over and over.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        setWallpaperBackground();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Shows the system wallpaper behind the form. Before Android M the storage permission is
     * granted at install, so only newer versions check it. When it is not granted, a request with
     * code 3 is made and nothing is shown until onRequestPermissionsResult calls this again.
     */
    public final void setWallpaperBackground() {
        ImageView imageView = findViewById(R.id.bg);
        boolean granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 3);
        }
        if (granted) {
            imageView.setImageDrawable(WallpaperManager.getInstance(this).getDrawable());
        }
    }
}
