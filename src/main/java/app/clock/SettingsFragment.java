/*
 * Settings screen that animates its header and cards and restores three stored choices from the
 * PREF_SETTINGS preferences: theme, hour format and time zone offset. After each control is set
 * from its stored value, a separate listener object is attached that writes changes back through
 * this fragment's editor field. The rate, share and privacy rows each get their own click listener
 * holding this fragment.
 */
package app.clock;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.brivotro.schue.R;

public class SettingsFragment extends Fragment implements View.OnClickListener {

    public RadioGroup timeGroup, themeGroup;
    public SwitchCompat timezoneSwitch;
    public RadioButton hour12Button, hour24Button, dayButton, nightButton;
    public FrameLayout rootFrame;
    public TextView header, privacyText, shareText, rateText;
    public CardView themeCard, timeCard, zoneCard;

    public Context context;
    public View view;
    /**
     * Both fields are set in onViewCreated; the listener classes read editor from here, so they
     * only work after that method has run.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Taken from the inflated view and used later to load the animations in onViewCreated.
        context = view.getContext();
        return view;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // One editor is created here and shared by every settings listener; each listener calls
        // apply after its put.
        prefs = requireActivity().getSharedPreferences(
                "PREF_SETTINGS", Context.MODE_PRIVATE);
        editor = prefs.edit();
        Log.e("onViewCreated", "onViewCreated: ");
        timeGroup = view.findViewById(R.id.radiogroup_timeformat);
        themeGroup = view.findViewById(R.id.radiogroup_themeformat);
        hour12Button = view.findViewById(R.id.rd_12);
        hour24Button = view.findViewById(R.id.rd_24);
        nightButton = view.findViewById(R.id.rd_night);
        dayButton = view.findViewById(R.id.rd_day);
        timezoneSwitch = view.findViewById(R.id.switch_timezoneoffset);
        rootFrame = view.findViewById(R.id.root_frame);
        LinearLayout l = view.findViewById(R.id.content_frame);
        header = view.findViewById(R.id.header);
        themeCard = view.findViewById(R.id.card1);
        timeCard = view.findViewById(R.id.card2);
        zoneCard = view.findViewById(R.id.card3);
        privacyText = view.findViewById(R.id.privacypolicy);
        shareText = view.findViewById(R.id.share);
        rateText = view.findViewById(R.id.rateus);

        // The header fades in with the platform fade_in animation, while each card gets its own
        // scale_in instance.
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        header.setAnimation(animation);
        themeCard.setAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_in));
        timeCard.setAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_in));
        zoneCard.setAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_in));
        // Reset to unspecified first; the stored theme below then sets YES or NO, and any value
        // other than 0 or 1 leaves it unspecified.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);

        // A missing theme key reads as 0, which means night and maps to MODE_NIGHT_YES. A value of 1
        // means day with MODE_NIGHT_NO. Any other value changes neither button.
        int theme = prefs.getInt("SETTING_SCREEN_THEMEFORMAT", 0);
        if (theme == 0) {
            nightButton.setChecked(true);
            dayButton.setChecked(false);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (theme == 1) {
            dayButton.setChecked(true);
            nightButton.setChecked(false);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            Log.e("yyyyryr", "onViewCreated: case 1");
        }

        // A missing hour format key reads as 0 and checks the 12-hour button; 1 checks the 24-hour
        // button, and any other value changes neither.
        int hours = prefs.getInt("SETTING_SCREEN_HOURFORMAT", 0);
        if (hours == 0) {
            hour12Button.setChecked(true);
            hour24Button.setChecked(false);
        } else if (hours == 1) {
            hour12Button.setChecked(false);
            hour24Button.setChecked(true);
        }

        // Listeners are attached after the initial setChecked calls, so restoring the stored state
        // does not write it back to preferences.
        timeGroup.setOnCheckedChangeListener(new HourFormatListener(this));

        themeGroup.setOnCheckedChangeListener(new ThemeListener(this));

        // Unlike the other keys, the default here is 1, so with nothing saved the switch starts
        // on; 0 turns it off and other values leave it unchanged.
        int zone = prefs.getInt("SETTING_SCREEN_TIMEZONE", 1);
        if (zone == 0) {
            timezoneSwitch.setChecked(false);
        } else if (zone == 1) {
            timezoneSwitch.setChecked(true);
        }

        timezoneSwitch.setOnCheckedChangeListener(new TimezoneListener(this));

        rateText.setOnClickListener(new RateDialogListener(this));

        shareText.setOnClickListener(new ShareClickListener(this));

        privacyText.setOnClickListener(new SiteLinkClickListener(this));
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
