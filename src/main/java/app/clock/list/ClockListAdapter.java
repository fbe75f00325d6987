/*
 * Binds a list of ClockItem rows showing country, city, a formatted timestamp and the GMT label,
 * and indexes them by the first letter of each city for fast scrolling. On each bind the date
 * pattern is chosen from the stored hour format. A fresh ItemClickListener is attached on each
 * bind; it reports the row to the CityClickListener and redraws the list. getSections fills
 * sectionStartPositions as a side effect, so it must run before getPositionForSection is called.
 */
package app.clock.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.TimeUtils;

import com.brivotro.schue.R;

import app.clock.callback.CityClickListener;

import app.clock.model.ClockItem;

import java.util.ArrayList;
import java.util.List;

public final class ClockListAdapter extends RecyclerView.Adapter<ClockListAdapter.ClockViewHolder> implements SectionIndexer {
    /**
     * Holds the list passed to the constructor itself, not a copy, so changes to that list appear
     * once the adapter is notified.
     */
    public List<ClockItem> clocks;
    public final LayoutInflater inflater;
    public final CityClickListener clickListener;
    public final SharedPreferences preferences;
    /**
     * Null until getSections runs; entry i is the first adapter position whose city starts with
     * section letter i.
     */
    public ArrayList<Integer> sectionStartPositions;

    public ClockListAdapter(Context context, ArrayList<ClockItem> clocks, CityClickListener clickListener) {
        this.clocks = clocks;

        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
        // The hour format is read from this file again on every bind, so a changed setting shows
        // once rows are rebound.
        this.preferences = context.getSharedPreferences("PREF_SETTINGS", Context.MODE_PRIVATE);
    }

    @Override
    public final ClockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.rowlayout_addclock, parent, false);
        return new ClockViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ClockViewHolder holder, int position) {
        // The item is looked up with holder.getAdapterPosition(), not with the position argument.
        ClockItem clock = this.clocks.get(holder.getAdapterPosition());
        String countryName = clock.country;
        holder.countryText.setText(countryName);
        String cityName = clock.stateOrCity;
        holder.cityText.setText(cityName);

        String pattern;
        String timeText = null;
        long timeInMillis = clock.timestamp;

        // A stored 0 selects 12-hour time with AM/PM and 1 selects 24-hour time. Any other value
        // leaves timeText null, so the time text is set to null.
        int timeformatSelected = preferences.getInt("SETTING_SCREEN_HOURFORMAT", 0);
        if (timeformatSelected == 0) {
            pattern = "dd/MM/yyyy hh:mm a";
            timeText = TimeUtils.formatTime(timeInMillis, pattern);
        } else if (timeformatSelected == 1) {
            pattern = "dd/MM/yyyy HH:mm";
            timeText = TimeUtils.formatTime(timeInMillis, pattern);
        }

        holder.timezoneText.setText(timeText);
        String gmt = clock.gmt;
        holder.gmtText.setText(gmt);
        // A new listener per bind captures this row's clock, so a recycled view reports the item
        // it now shows.
        ItemClickListener clickListener = new ItemClickListener(this, holder, clock);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public final int getItemCount() {
        return this.clocks.size();
    }

    @Override
    public final Object[] getSections() {
        // Sections follow list order by first appearance. For cities Berlin, Cairo and boston the
        // sections are B and C with start positions 0 and 1, because boston's upper-cased B is
        // already present. Each stateOrCity must be non-empty, since charAt(0) is read.
        ArrayList<String> sectionList = new ArrayList();
        this.sectionStartPositions = new ArrayList();
        int count = this.clocks.size();
        int index = 0;
        while(index < count) {
            ClockItem clock = this.clocks.get(index);
            String section = String.valueOf(clock.stateOrCity.charAt(0)).toUpperCase();
            if (!sectionList.contains(section)) {
                sectionList.add(section);
                this.sectionStartPositions.add(index);
            }
            ++index;
        }
        return sectionList.toArray(new String[0]);
    }

    @Override
    public final int getPositionForSection(int sectionIndex) {
        // Throws IndexOutOfBoundsException unless getSections has filled at least sectionIndex + 1
        // entries, and NullPointerException if it has never run.
        return this.sectionStartPositions.get(sectionIndex);
    }

    @Override
    public final int getSectionForPosition(int position) {
        return 0;
    }

    /**
     * Caches the four text views, found once per inflated row, so binds avoid repeated
     * findViewById lookups.
     */
    public final class ClockViewHolder extends RecyclerView.ViewHolder {
        public final TextView countryText;
        public final TextView cityText;
        public final TextView gmtText;
        public final TextView timezoneText;

        public ClockViewHolder(View view) {
            super(view);
            this.countryText = view.findViewById(R.id.textview_country);
            this.cityText = view.findViewById(R.id.textview_city);
            this.gmtText = view.findViewById(R.id.textview_gmt);
            this.timezoneText = view.findViewById(R.id.textview_timezone);
        }
    }
}
