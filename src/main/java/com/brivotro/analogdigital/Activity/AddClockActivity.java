/*
 * Builds a searchable, alphabet-indexed list with one clock entry per ID that
 * TimeZone.getAvailableIDs returns, and returns the tapped entry to the calling screen. onCreate
 * wires the views, fills clocks with each zone's GMT offset label and current hour and minute, and
 * hands that list to ClockListAdapter. A text watcher on the search field replaces the adapter's
 * list with a filtered copy of clocks on each edit; the watcher never changes clocks itself. A tap
 * arrives through onItemClick, which puts the position and search string in a RESULT_OK intent and
 * finishes.
 */
package com.brivotro.analogdigital.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.clock.list.ClockListAdapter;
import app.clockwidget.TodoPreferences;

import com.brivotro.schue.R;

import app.clock.callback.CityClickListener;

import fastscroll.app.fastscrollalphabetindex.AlphabetIndexFastScrollRecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.clock.model.ClockItem;

import util.TimeUtils;

import ads.AdBannerHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class AddClockActivity extends AppCompatActivity implements CityClickListener {
    /**
     * Full list built in onCreate; the search filter always reads from it, so clearing the query
     * brings every zone back.
     */
    public ArrayList<ClockItem> clocks;
    public ClockListAdapter clockAdapter;
    public EditText searchField;
    public TextView headerText;
    /**
     * Static, so it is shared by every instance and replaced each time onCreate runs; it holds the
     * zone IDs in the order getAvailableIDs gave them.
     */
    public static ArrayList<String> zoneIds;
    public AlphabetIndexFastScrollRecyclerView indexList;
    public ImageView clearButton, backButton;
    public CardView searchCard, searchEditCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_clock);
        AdBannerHelper.showBanner(this, (RelativeLayout) findViewById(R.id.Admob_Banner_Frame), (LinearLayout) findViewById(R.id.banner_container));
        Context mainContext = getApplicationContext();
        if (TodoPreferences.instance == null) {
            TodoPreferences.instance = new TodoPreferences(mainContext);
        }
        headerText = findViewById(R.id.header);
        searchCard = findViewById(R.id.searchcard);
        searchEditCard = findViewById(R.id.searcheditcard);
        indexList = findViewById(R.id.rv_clock);
        searchField = findViewById(R.id.edit_search);
        clearButton = findViewById(R.id.iv_search_close);
        backButton = findViewById(R.id.backbtn);

        searchCard.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_in));
        backButton.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_in));
        searchEditCard.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_in));
        headerText.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in));


        indexList.setIndexTextSize(10);
        indexList.setIndexBarColor(R.color.addclock_list_bg);
        indexList.setIndexBarTextColor(R.color.addclock_list_indexrv_txtclr);
        indexList.setIndexBarVisibility(true);
        indexList.setIndexBarTransparentValue(1.0f);
        indexList.setIndexbarMargin(0.0f);
        indexList.setTypeface(Typeface.createFromAsset(getAssets(), "ubuntu.ttf"));
        indexList.setIndexbarHighLateTextColor(R.color.addclock_index_bar_highlight_text_color);
        indexList.setIndexBarHighLateTextVisibility(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);


        List<String> idList = Arrays.asList(TimeZone.getAvailableIDs());
        AddClockActivity.zoneIds = new ArrayList<>(idList);
        Log.e("setworldclock", "setClockRecyclerView: " + TimeZone.getDefault().getID());
        clocks = new ArrayList<>();
        DateFormat dateFormat = new SimpleDateFormat("EEE, MMM d, yyyy HH:mm");
        Date now = new Date();
        String txtGMT = "", offsetText = "", minuteText, hourText;
        long timeInMillis = 0;
        for (int i = 0; i < zoneIds.size(); i++) {
            TimeZone tzone = TimeZone.getTimeZone(zoneIds.get(i));
            dateFormat.setTimeZone(tzone);
            Calendar cal = Calendar.getInstance(tzone);
            // Offset in milliseconds at the current instant, so any daylight saving shift in
            // effect is included.
            int tz = tzone.getOffset(cal.getTimeInMillis());
            String sign = tz >= 0 ? "+" : "-";
            // Integer division truncates toward zero and abs drops the sign: 19800000 ms gives 5
            // and 330 % 60 = 30, so GMT+05:30; -12600000 ms gives -3 and -210 % 60 = -30, so
            // GMT-03:30.
            offsetText = String.format("%02d:%02d", Math.abs(tz / 3600000), Math.abs((tz / 60000) % 60));
            txtGMT = "GMT" + sign + offsetText;
            // Hour and minute come back as two-digit strings for that zone's current time and are
            // parsed into ints for TimeUtils.timeInMillis.
            hourText = TimeUtils.formatCurrentTime(zoneIds.get(i), "HH");
            minuteText = TimeUtils.formatCurrentTime(zoneIds.get(i), "mm");
            Log.e("ADDclcktest", "setClockRecyclerView: " + zoneIds.get(i));
            timeInMillis = TimeUtils.timeInMillis(Integer.parseInt(hourText), Integer.parseInt(minuteText));
            // The zone ID fills the first three arguments, the positions EditClockActivity fills
            // with zone, country and city; both trailing flags are true.
            clocks.add(new ClockItem(zoneIds.get(i), zoneIds.get(i), zoneIds.get(i), timeInMillis, txtGMT, true, true));
        }
        Log.e("ADDclcktest", "--------------------");
        clockAdapter = new ClockListAdapter(this, clocks, this);
        indexList.setLayoutManager(manager);
        indexList.setAdapter(clockAdapter);
        clockAdapter.notifyDataSetChanged();
        // Overrides the highlight color set a few lines above, so this is the one in effect.
        indexList.setIndexbarHighLateTextColor(R.color.addclock_selected_rv_index);
        // The field cannot take focus until it is touched; the touch listener then enables focus
        // and returns false so the normal touch handling still runs.
        searchField.setFocusableInTouchMode(false);
        searchField.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                searchField.setFocusableInTouchMode(true);
                searchField.requestFocus();
                return false;
            }
        });
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Builds a new list from clocks on every edit and assigns it to the adapter rather
                // than editing clocks in place; an empty query is contained in every string, so it
                // keeps every clock.
                if (clockAdapter != null) {
                    // show only the clocks whose city contains the query, ignoring case
                    String query = s.toString();
                    ArrayList<ClockItem> filtered = new ArrayList<>();
                    for (ClockItem item : clocks) {
                        if (item.stateOrCity.toLowerCase().contains(query.toLowerCase())) {
                            filtered.add(item);
                        }
                    }
                    clockAdapter.clocks = filtered;
                    clockAdapter.notifyDataSetChanged();
                }
            }
        });
        searchField.setText("");
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Clearing the text runs the watcher with an empty query, which restores the full
                // list.
                searchField.setText("");
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Hides the soft keyboard for whichever view holds focus; does nothing when no view is focused
     * or the input service is unavailable.
     */
    public final void hideKeyboard() {
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideKeyboard();
    }

    @Override
    public void onItemClick(int position, String searchString) {
        hideKeyboard();
        Log.e("eqeqe", "onTimezoneClick: " + searchString);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("INTENT_ADDCLOCK", position);
        resultIntent.putExtra("INTENT_ADDCLOCK_SEARCHSTRING", searchString);
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
