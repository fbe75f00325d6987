/*
 * Binds each ClockItem to a card that shows either a TextClock or an AnalogClock set to the item's
 * time zone, with country, city and GMT label. Two stored settings are read on every bind. The
 * hour format chooses the TextClock patterns and a separate AM/PM label, and the time zone setting
 * shows or hides the GMT text. The card background is picked from backgroundColors by position in
 * groups of four and loaded with Glide. A MainClockClickListener reports clicks with the item's
 * city.
 */
package app.clock.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import util.TimeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.brivotro.analogdigital.Classes.AnalogClock;
import com.brivotro.schue.R;

import app.clock.callback.CityClickListener;
import app.clock.model.ClockItem;

import java.util.List;

public final class MainClockAdapter extends RecyclerView.Adapter<MainClockAdapter.MainClockViewHolder> {
    public final CityClickListener listener;
    public final SharedPreferences preferences;
    public final Context context;
    /**
     * Resource ids handed to Glide as backgrounds; positions map only to indices 0 to 3, so it
     * needs at least four entries.
     */
    public final int[] backgroundColors;
    public final List<ClockItem> items;
    public final LayoutInflater inflater;

    public MainClockAdapter(Context context, List<ClockItem> items, int[] backgroundColors, CityClickListener listener) {
        this.context = context;
        this.backgroundColors = backgroundColors;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.preferences = context.getSharedPreferences("PREF_SETTINGS", Context.MODE_PRIVATE);
        this.preferences.edit();
    }

    @Override
    public final MainClockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.rowlayout_mainclocklist, parent, false);
        return new MainClockViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(MainClockViewHolder holder, int position) {
        MainClockViewHolder viewHolder = holder;
        int adapterPosition = holder.getAdapterPosition();
        ClockItem item = this.items.get(adapterPosition);
        String countryName = item.country;
        viewHolder.countryText.setText(countryName);
        viewHolder.cityText.setText(item.stateOrCity);
        viewHolder.timezoneText.setText(item.gmt);
        AnalogClock analogClock = viewHolder.analogClock;
        String timezone = item.timezoneId;
        // Both clock views get the zone because the isDigital check below only decides which one
        // is visible.
        analogClock.setTimeZone(timezone);
        Log.e("gfhfr", "onBindViewHolder: "+item.isDigital);


        TextClock textClock = viewHolder.timeClock;
        textClock.setTimeZone(timezone);
        // time format
        final SharedPreferences prefs = this.preferences;
        // 0 selects 12-hour display and 1 selects 24-hour; any other value leaves the TextClock
        // patterns and the AM/PM text as this view last had them.
        int hourFormat = prefs.getInt("SETTING_SCREEN_HOURFORMAT", 0);
        TextView ampmText = viewHolder.ampmText;
        if (hourFormat == 0) {
            // The AM/PM label is worked out once per bind from the zone's current hour on a 0 to
            // 23 scale. Hours 12 through 23 give PM and 0 through 11 give AM, so noon, parsed as
            // 12, shows PM.
            int hour = Integer.parseInt(TimeUtils.formatCurrentTime(timezone, "HH"));
            // hh:mm shows hours 01 to 12 with no marker, which is why the separate label is made
            // visible.
            textClock.setFormat12Hour("hh:mm");
            textClock.setFormat24Hour("hh:mm");
            ampmText.setVisibility(View.VISIBLE);
            if(hour > 12 || hour == 12){
                ampmText.setText(this.context.getResources().getText(R.string.clock_pm));
            } else if (hour < 12) {
                ampmText.setText(this.context.getResources().getText(R.string.clock_am));
            }
        } else if (hourFormat == 1) {
            textClock.setFormat12Hour("kk:mm");
            textClock.setFormat24Hour("kk:mm");
            ampmText.setVisibility(View.GONE);
        }

        // Defaults to 1, which shows the GMT label; 0 hides it and any other value keeps the
        // current visibility.
        int zoneLabelSetting = prefs.getInt("SETTING_SCREEN_TIMEZONE", 1);
        if (zoneLabelSetting == 0) {
            viewHolder.timezoneText.setVisibility(View.GONE);
        } else if (zoneLabelSetting == 1) {
            viewHolder.timezoneText.setVisibility(View.VISIBLE);
        }


        if (item.isDigital) {
            viewHolder.timeClock.setVisibility(View.VISIBLE);
            // This overrides the label visibility set in the hour format branch, so the label
            // stays hidden for analog clocks and in 24-hour mode.
            viewHolder.ampmText.setVisibility(hourFormat == 1 ? View.GONE : View.VISIBLE);
            viewHolder.analogClock.setVisibility(View.GONE);
        } else {
            viewHolder.timeClock.setVisibility(View.GONE);
            viewHolder.ampmText.setVisibility(View.GONE);
            viewHolder.analogClock.setVisibility(View.VISIBLE);
        }

        // Remainders 0, 1, 2 and 3 pick indices 3, 0, 1 and 2. For example, position 6 gives 6 % 4
        // = 2 and index 1. Only a negative position that is not a multiple of 4 reaches the final
        // branch.
        if (holder.getAdapterPosition() % 4 == 0) {
            loadBackground(3, holder);
        } else if (holder.getAdapterPosition() % 4 == 1) {
            loadBackground(0, holder);
        } else if (holder.getAdapterPosition() % 4 == 2) {
            loadBackground(1, holder);
        } else if (holder.getAdapterPosition() % 4 == 3) {
            loadBackground(2, holder);
        } else {
            loadBackground(holder.getAdapterPosition(), holder);
        }

        // Created per bind with this row's item, so the click reports the city the row now shows.
        MainClockClickListener clickListener = new MainClockClickListener(this, viewHolder, item);
        viewHolder.itemView.setOnClickListener(clickListener);
    }

    /**
     * Loads backgroundColors[index] as a Drawable into gradientImage. The cache signature combines
     * the app version with the night mode, and the image is center-cropped.
     */
    public final void loadBackground(int index, MainClockViewHolder holder) {
        Glide.with(this.context).load(this.backgroundColors[index])
                .signature(AndroidResourceSignature.obtain(this.context)).centerCrop().into(holder.gradientImage);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class MainClockViewHolder extends RecyclerView.ViewHolder {
        public final TextView countryText;
        public final TextView cityText;
        public final TextView timezoneText;
        public final TextClock timeClock;
        public final AnalogClock analogClock;
        public final ImageView gradientImage;
        public final TextView ampmText;

        public MainClockViewHolder(View view) {
            super(view);
            this.countryText = view.findViewById(R.id.textview_country);
            this.cityText = view.findViewById(R.id.textview_city);
            this.timeClock = view.findViewById(R.id.textview_timestamp);
            this.timezoneText = view.findViewById(R.id.textview_timezone);
            CardView cardView = view.findViewById(R.id.cardview);
            this.analogClock = view.findViewById(R.id.analogclock);
            this.gradientImage = view.findViewById(R.id.gradientbg_img);
            this.ampmText = view.findViewById(R.id.textview_ampm);
        }
    }
}
