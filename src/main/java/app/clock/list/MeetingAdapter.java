/*
 * Binds each ClockItem of a shared list to a row that shows the country, city, zone label, a
 * formatted time and a 24-hour seek bar whose thumb is a sun or a moon. Each bind also attaches
 * new listeners: the seek listener shifts the other clocks, the drag handle starts an
 * ItemTouchHelper drag, and the click and long-press listeners drive multi-select. Select state
 * lives in static fields of MeetingFragment (selectMode, selectedCount, its delete bar and its
 * select button). Listeners change these fields and then call notifyDataSetChanged, so every bind
 * redraws those controls. The time pattern is fixed once, in the constructor, from saved settings.
 */
package app.clock.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.clock.callback.DragHelper;
import app.clock.callback.ItemTouchCallback;
import app.clock.callback.ItemTouchViewHolder;
import app.clock.callback.MeetingHost;
import app.clock.callback.SeekChangeHost;
import app.clock.MeetingFragment;
import app.clock.ExitPromptListener;
import app.clock.model.ClockItem;
import util.TimeUtils;
import app.clockwidget.WidgetRenderer;

import com.warkiz.widget.IndicatorSeekBar;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;
import com.brivotro.schue.R;

import java.util.List;

public final class MeetingAdapter extends RecyclerView.Adapter implements ItemTouchCallback
{
    /**
     * The list is held by reference, and listeners read and flip each item's selected flag in
     * place.
     */
    public final List<ClockItem> meetings;
    public final Context context;
    public final LayoutInflater inflater;
    public final MeetingHost listener;
    public final SeekChangeHost clockListener;
    /**
     * Null until the constructor sets it, and it stays null if SETTING_SCREEN_HOURFORMAT is
     * neither 0 nor 1.
     */
    public String timeFormat;
    public final SharedPreferences settings;
    public final DragHelper dragHost;
    /**
     * Last thumb drawable picked, shared by all rows; the bind and the seek listener each
     * overwrite it just before they use it.
     */
    public int thumbIconRes;
    
    @Override
    public final int getItemCount() {
        return this.meetings.size();
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final MeetingViewHolder meetingViewHolder = (MeetingViewHolder)viewHolder;
        // The item is looked up through holder.getAdapterPosition() rather than the position argument.
        final int adapterPosition = meetingViewHolder.getAdapterPosition();
        final ClockItem clockItem = this.meetings.get(adapterPosition);
        meetingViewHolder.countryText.setText(clockItem.country);
        meetingViewHolder.cityText.setText(clockItem.stateOrCity);
        meetingViewHolder.timezoneText.setText(clockItem.gmt);
        Log.e("yyyyy", "onBindViewHolder: " + this.meetings.get(0).stateOrCity);
        meetingViewHolder.timestampText.setText(TimeUtils.formatTime(clockItem.timestamp, this.timeFormat));
        // Current hour in the clock's own zone, used only for the AM/PM label, which is hidden a
        // few steps below.
        final int parse = Integer.parseInt(TimeUtils.formatCurrentTime(clockItem.timezoneId, "HH"));
        final boolean isMorning = parse < 12;
        final IndicatorSeekBar indicatorSeekBar = meetingViewHolder.seekBar;
        if (this.listener != null) {
            final MeetingFragment meetingFragment = (MeetingFragment)this.listener;
            // The meeting tutorial can only show once WidgetRenderer.meetingPageOpened is set and the
            // first-run flag is still true.
            if (WidgetRenderer.meetingPageOpened) {
                Log.e("fbd", "onVisibleFirstTime: ");
                meetingFragment.prefs = meetingFragment.requireActivity().getSharedPreferences("prefs_listviewmeeting", Context.MODE_PRIVATE);
                // The default of true means the prompt shows the first time a row binds after the
                // page is opened.
                if (meetingFragment.prefs.getBoolean("firstrun_listviewmeeting", true)) {
                    final String title = meetingFragment.getResources().getString(R.string.hinttutorial_meeting_title);
                    final String subtitle = meetingFragment.getResources().getString(R.string.hinttutorial_meeting_subtitle);
                    final MaterialTapTargetPrompt.Builder showCaseViewConfig = new MaterialTapTargetPrompt.Builder(meetingFragment.requireActivity());
                    showCaseViewConfig.setTarget(indicatorSeekBar);
                    showCaseViewConfig.setPromptFocal(new RectanglePromptFocal());
                    showCaseViewConfig.setFocalPadding(10.0f);
                    showCaseViewConfig.setBackgroundColour(meetingFragment.getResources().getColor(R.color.colorPrimary));
                    showCaseViewConfig.setFocalColour(meetingFragment.getResources().getColor(R.color.colorAccent));
                    showCaseViewConfig.setPrimaryText(title);
                    showCaseViewConfig.setSecondaryText(subtitle);
                    showCaseViewConfig.setPromptStateChangeListener(new ExitPromptListener());
                    showCaseViewConfig.show();
                }
                // The flag is committed as false synchronously, even when no prompt was shown, so
                // later binds (including the other rows in the same pass) skip the prompt.
                meetingFragment.prefs.edit().putBoolean("firstrun_listviewmeeting", false).commit();
            }
        }
        meetingViewHolder.ampmText.setText(this.context.getResources().getText(isMorning ? R.string.clock_am : R.string.clock_pm));
        meetingViewHolder.ampmText.setVisibility(View.GONE);
        // The range is minutes in a day, 0 to 1440.
        indicatorSeekBar.setMax(1440);
        final String hourText = TimeUtils.formatTime(clockItem.timestamp, "HH");
        // The thumb follows the stored timestamp's hour: hours 00 to 11 give the sun, hours 12 to
        // 23 give the moon.
        final boolean isDaytime = Integer.parseInt(hourText) < 12;
        this.thumbIconRes = isDaytime ? R.drawable.sun : R.drawable.moon;
        indicatorSeekBar.setThumbDrawable(this.context.getResources().getDrawable(this.thumbIconRes));
        // Snaps to the whole hour and drops the minutes: hour 15 gives 15 * 1440 / 24 = 900.
        indicatorSeekBar.setProgress(Integer.parseInt(hourText) * 1440 / 24);
        meetingViewHolder.timestampText.setVisibility(View.VISIBLE);
        // The default of 1 shows the zone label; any other value leaves the recycled view's last
        // visibility in place.
        switch (this.settings.getInt("SETTING_SCREEN_TIMEZONE", 1)) {
            case 0: {
                meetingViewHolder.timezoneText.setVisibility(View.GONE);
                break;
            }
            case 1: {
                meetingViewHolder.timezoneText.setVisibility(View.VISIBLE);
                break;
            }
        }
        // Listeners are new objects on every bind, so each one holds the holder it was bound with.
        indicatorSeekBar.setOnSeekChangeListener(new MeetingSeekListener(this, meetingViewHolder, clockItem));
        meetingViewHolder.moveHandle.setOnTouchListener(new DragStartTouchListener(this, meetingViewHolder));
        meetingViewHolder.cardContainer.setOnClickListener(new MeetingItemClickListener(meetingViewHolder));
        meetingViewHolder.multiselectCard.setOnClickListener(new ItemPerformClickListener(meetingViewHolder));
        meetingViewHolder.cardContainer.setOnLongClickListener(new MeetingLongPressListener(this, meetingViewHolder));
        meetingViewHolder.cardView.setOnLongClickListener(new MeetingLongPressForwarder(this, meetingViewHolder));
        meetingViewHolder.cardView.setOnClickListener(new MeetingSelectListener(this, meetingViewHolder));
        // For unselected rows, resource id 0 clears the check image.
        if (this.meetings.get(meetingViewHolder.getAdapterPosition()).selected) {
            meetingViewHolder.multiselectImage.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_multiselect));
        }
        else {
            meetingViewHolder.multiselectImage.setImageResource(0);
        }
        // The bar, the checkbox card and the select button follow the static count, and a count of
        // zero also ends select mode.
        if (MeetingFragment.selectedCount > 0) {
            MeetingFragment.deleteBar.setVisibility(View.VISIBLE);
            meetingViewHolder.multiselectCard.setVisibility(View.VISIBLE);
            MeetingFragment.selectButton.setVisibility(View.VISIBLE);
        }
        else {
            MeetingFragment.deleteBar.setVisibility(View.GONE);
            meetingViewHolder.multiselectCard.setVisibility(View.GONE);
            MeetingFragment.selectButton.setVisibility(View.GONE);
            MeetingFragment.selectMode = false;
        }
        // When every item is selected, the button offers unselect all. With an empty list, a count
        // of 0 matches a size of 0, but the button is hidden then, so its label is left untouched.
        if (MeetingFragment.selectedCount == this.meetings.size()) {
            if (MeetingFragment.selectButton.getVisibility() == View.VISIBLE) {
                MeetingFragment.selectButton.setText(this.context.getResources().getString(R.string.unselectall));
            }
        }
        else if (MeetingFragment.selectedCount > 0 && MeetingFragment.selectButton.getVisibility() == View.VISIBLE) {
            MeetingFragment.selectButton.setText(this.context.getResources().getString(R.string.selectall));
        }
        if (MeetingFragment.selectedCount > 0) {
            MeetingFragment.deleteBar.setVisibility(View.VISIBLE);
            meetingViewHolder.multiselectCard.setVisibility(View.VISIBLE);
        }
        else {
            MeetingFragment.deleteBar.setVisibility(View.GONE);
            meetingViewHolder.multiselectCard.setVisibility(View.GONE);
            MeetingFragment.selectMode = false;
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself while the parent still
        // supplies the layout params.
        return new MeetingViewHolder(this.inflater.inflate(R.layout.rowlayout_meeting, recyclerView, false));
    }
    
    /**
     * The same fragment is passed three times and stored under its callback types; the bind and
     * DragStartTouchListener cast these back to MeetingFragment.
     */
    public MeetingAdapter(final Context context, final List<ClockItem> meetings, final MeetingFragment listener, final MeetingFragment clockListener, final MeetingFragment dragHost) {
        this.timeFormat = null;
        this.context = context;
        this.meetings = meetings;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.clockListener = clockListener;
        this.dragHost = dragHost;
        this.settings = context.getSharedPreferences("PREF_SETTINGS", Context.MODE_PRIVATE);
        // 0, the default, gives 12-hour time with an AM/PM marker; 1 gives 24-hour time.
        switch (this.settings.getInt("SETTING_SCREEN_HOURFORMAT", 0)) {
            case 0: {
                this.timeFormat = "hh:mm a";
                break;
            }
            case 1: {
                this.timeFormat = "HH:mm";
                break;
            }
        }
    }
    
    /**
     * Caches the row's views once per inflated layout, so binds avoid repeated lookups.
     */
    public static final class MeetingViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder
    {
        public final LinearLayout cardContainer;
        public final TextView countryText;
        public final TextView cityText;
        public final TextView ampmText;
        public final TextView timestampText;
        public final TextView timezoneText;
        public final IndicatorSeekBar seekBar;
        public final ImageView moveHandle;
        public final CardView cardView;
        public final ImageView multiselectImage;
        public final CardView multiselectCard;
        
        /**
         * Starting and ending a drag leaves the row's look unchanged.
         */
        @Override
        public final void onItemSelected() {
        }
        
        @Override
        public final void onItemClear() {
        }
        
        public MeetingViewHolder(final View view) {
            super(view);
            this.countryText = view.findViewById(R.id.textview_country);
            this.cityText = view.findViewById(R.id.textview_city);
            this.ampmText = view.findViewById(R.id.textview_ampm);
            this.timestampText = view.findViewById(R.id.textview_timestamp);
            this.timezoneText = view.findViewById(R.id.textview_timezone);
            this.seekBar = view.findViewById(R.id.indicsatorseekbar);
            this.moveHandle = view.findViewById(R.id.move);
            this.cardContainer = view.findViewById(R.id.videoCard);
            this.cardView = view.findViewById(R.id.card_view);
            this.multiselectImage = view.findViewById(R.id.multiselect_img);
            this.multiselectCard = view.findViewById(R.id.multiselect_ll);
        }
    }
}
