/*
 * Edits one saved clock passed in through the INTENT_CLOCK_MODEL extra: its country and city names
 * and whether it shows as a widget. onCreate fills the two fields and the switch from that clock,
 * the switch listener keeps showAsWidget current, and the save button validates the trimmed names
 * and updates a copy through ClockViewModel. Deleting is handed to DeleteClickListener, which
 * reads clockModel from this activity.
 */
package com.brivotro.analogdigital.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.brivotro.schue.R;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import app.clock.model.ClockItem;

import viewmodel.ClockViewModel;

import ads.AdBannerHelper;

public class EditClockActivity extends AppCompatActivity {
    public ImageView backButton, deleteButton;
    public TextView headerText;
    public TextView saveButton;
    public EditText titleField, subtitleField;
    /**
     * Clock loaded from the intent extra; stays null when there is no extra, and both save and
     * delete read it.
     */
    public ClockItem clockModel;
    /**
     * Pending widget choice, applied only when Save is pressed; starts false and takes the loaded
     * clock's value when one is present.
     */
    public boolean showAsWidget;
    public SwitchCompat widgetSwitch;
    public CardView titleCard, subtitleCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_clock);
        AdBannerHelper.showBanner(this, (RelativeLayout) findViewById(R.id.Admob_Banner_Frame), (LinearLayout) findViewById(R.id.banner_container));
        backButton = findViewById(R.id.backbtn);
        titleCard = findViewById(R.id.title_ll);
        subtitleCard = findViewById(R.id.subtitle_ll);
        deleteButton = findViewById(R.id.deletebtn);
        headerText = findViewById(R.id.header);
        saveButton = findViewById(R.id.savebtn);
        titleField = findViewById(R.id.edit_title);
        subtitleField = findViewById(R.id.edit_subtitle);
        widgetSwitch = findViewById(R.id.switch_showaswidget);
        headerText.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        animateIn(backButton);
        animateIn(saveButton);
        animateIn(deleteButton);
        animateIn(titleCard);
        animateIn(subtitleCard);
        // Obtained once here and captured by the save listener below.
        ClockViewModel viewModel = new ViewModelProvider(EditClockActivity.this).get(ClockViewModel.class);
        Bundle b = getIntent().getExtras();
        // Watchers are attached before the fields are filled, so loading a name longer than 15
        // characters shows the length toast as the screen opens.
        subtitleField.addTextChangedListener(nameLengthWatcher);
        titleField.addTextChangedListener(nameLengthWatcher);
        if (b != null) {
            clockModel = (ClockItem) b.getSerializable("INTENT_CLOCK_MODEL");
            if (clockModel != null) {
                // Only non-empty names are copied into the fields; a blank name leaves the field
                // as inflated.
                if (!TextUtils.isEmpty(clockModel.country)) {
                    titleField.setText(clockModel.country);
                }
                if (!TextUtils.isEmpty(clockModel.stateOrCity)) {
                    subtitleField.setText(clockModel.stateOrCity);
                }
                showAsWidget = clockModel.showAsWidget;
                // The switch is set before its listener is attached, so this load does not pass
                // through the listener.
                widgetSwitch.setChecked(showAsWidget);
            }
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        deleteButton.setOnClickListener(new DeleteClickListener(EditClockActivity.this));
        widgetSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showAsWidget = isChecked;
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name, city;
                // Names are trimmed first, so input of only spaces counts as empty; country is
                // checked before city, so only one toast shows.
                name = titleField.getText().toString().trim();
                city = subtitleField.getText().toString().trim();
                if (name.isEmpty()) {
                    Toast.makeText(EditClockActivity.this, "Country should not be empty!", Toast.LENGTH_SHORT).show();
                } else if (city.isEmpty()) {
                    Toast.makeText(EditClockActivity.this, "City should not be empty!", Toast.LENGTH_SHORT).show();
                } else {
                    // Keeps zone, time, offset and the digital flag from the loaded clock and reuses its
                    // id, so update replaces that clock. Requires clockModel to be set.
                    ClockItem model = new ClockItem(clockModel.timezoneId, name, city,
                            clockModel.timestamp, clockModel.gmt,
                            showAsWidget, clockModel.isDigital);
                    model.id = clockModel.id;
                    viewModel.update(model);
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Shared by both name fields; it only warns and never trims the text, so a 16th character
     * stays and each further change while over 15 shows the toast again, deletions included.
     */
    public final TextWatcher nameLengthWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 15) {
                Toast.makeText(EditClockActivity.this, getResources().getString(R.string.clockname_maxlength), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Attaches the scale-in animation resource to the given view.
     */
    public final void animateIn(View v) {
        v.setAnimation(AnimationUtils.loadAnimation(this, R.anim.scale_in));
    }
}
