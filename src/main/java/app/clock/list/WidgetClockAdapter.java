/*
 * Binds clocks for the widget list screen, each row showing either a TextClock or an analog
 * preview bitmap drawn by WidgetRenderer for the item's time zone. Per-item settings drive the
 * rest. showAsWidget collapses or restores the row height, hrFormat picks the time pattern and
 * isGMT shows the zone label. Non-zero color, size and font fields restyle the text and redraw the
 * preview. The card background comes from backgroundColors by position in groups of four, and no
 * click handling is attached.
 */
package app.clock.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotro.analogdigital.Activity.Edit_List_WidgetActivity;
import com.brivotro.analogdigital.Classes.AnalogClock;
import com.brivotro.schue.R;

import util.TimeUtils;

import app.clockwidget.WidgetRenderer;

import androidx.core.content.res.ResourcesCompat;

import app.clock.model.ClockItem;

import java.util.List;

public final class WidgetClockAdapter extends RecyclerView.Adapter<WidgetClockAdapter.WidgetClockViewHolder> {

    /**
     * Kept as passed in; the adapter only reads items from it and its size.
     */
    public final List<ClockItem> clocks;
    public final LayoutInflater inflater;
    public final int[] backgroundColors;
    public final Context context;

    /**
     * The list screen's activity serves as context for inflation, bitmap rendering, fonts and
     * resources.
     */
    public WidgetClockAdapter(Edit_List_WidgetActivity context, List<ClockItem> items, int[] backgroundColors) {
        this.context = context;
        this.backgroundColors = backgroundColors;
        this.clocks = items;
        this.inflater = LayoutInflater.from(context);
        SharedPreferences preferences = context.getSharedPreferences("PREF_SETTINGS", Context.MODE_PRIVATE);
        preferences.edit();
    }

    @Override
    public final WidgetClockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.rowlayout_widgetclocklist, parent, false);
        return new WidgetClockViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(WidgetClockViewHolder holder, int position) {
        WidgetClockViewHolder viewHolder = holder;
        // Items are read by adapter position, the same value used for the background choice at the
        // end of the bind.
        int adapterPosition = viewHolder.getAdapterPosition();
        ClockItem item = this.clocks.get(adapterPosition);
        String countryName = item.country;
        viewHolder.countryText.setText(countryName);
        viewHolder.cityText.setText(item.stateOrCity);
        viewHolder.timezoneText.setText(item.gmt);

        // This default bitmap uses white for the clock and black for all three hands.
        Bitmap bitmap = WidgetRenderer.renderClockBitmap(
                this.context, item.timezoneId, Color.WHITE,
                Color.BLACK, Color.BLACK, Color.BLACK
        );

        ImageView previewImage = viewHolder.tempImage;
        // The default preview is set first and replaced below only when one of the color fields is
        // non-zero.
        previewImage.setImageBitmap(bitmap);

        Log.e("checkdata", "setupRecyclerView: "+item.country );
        TextClock analogClock = viewHolder.timeClock;
        String timezone = item.timezoneId;
        // The TextClock keeps time in the item's zone on its own, while the preview bitmap is a
        // still image drawn at bind time.
        analogClock.setTimeZone(timezone);

        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        // A height of 0 hides the row while it still counts in getItemCount. WRAP_CONTENT is set
        // back explicitly because recycled views keep the height from their last bind.
        if (item.showAsWidget) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {

            layoutParams.height = 0;
        }
        // Setting the params again is what makes the changed height take effect in layout.
        viewHolder.itemView.setLayoutParams(layoutParams);

        if (item.isDigital) {
            analogClock.setVisibility(View.VISIBLE);
            previewImage.setVisibility(View.GONE);
        } else {
            analogClock.setVisibility(View.GONE);
            previewImage.setVisibility(View.VISIBLE);
        }

        // Both patterns are set, so the phone's own 12/24-hour setting does not override the
        // choice. With hrFormat it becomes "kk:mm"; Android's format reads k as 0 to 23, as it
        // does H, so midnight shows as 00.
        if (item.hrFormat) {
            // hrFormat true selects 24-hour text for this item alone, apart from the app-wide
            // stored setting that the other adapters read.
            analogClock.setFormat12Hour("kk:mm");
            analogClock.setFormat24Hour("kk:mm");
        } else {
            int hour = Integer.parseInt(TimeUtils.formatCurrentTime(timezone, "HH"));
            // The a in this pattern puts the AM/PM marker into the clock text itself, so no
            // separate label is needed here.
            analogClock.setFormat12Hour("hh:mm a");
            analogClock.setFormat24Hour("hh:mm a");
        }

        // Both branches set the visibility, so a recycled row never keeps the previous item's
        // label choice.
        if (item.isGMT) {
            viewHolder.timezoneText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.timezoneText.setVisibility(View.GONE);
        }

        // A value of 0, which is Color.TRANSPARENT, is read as no custom color and leaves the
        // current text colors in place.
        if (item.textColor != 0) {
            // tint the text & dotimg
            viewHolder.timezoneText.setTextColor(item.textColor);
            viewHolder.timeClock.setTextColor(item.textColor);
            viewHolder.countryText.setTextColor(item.textColor);
            viewHolder.cityText.setTextColor(item.textColor);
            viewHolder.dotImage.setColorFilter(item.textColor);
        }


        // Color Change
        if (item.dialColor != 0) {
            Log.e("gfhfr", "dffgdgd: "+item.isDigital);
            // Each of the five checks renders from the same dialColor, dialNumberColor,
            // hourHandColor and minHandColor, so any non-zero field gives the same bitmap. With
            // all five at 0, the white-and-black default stays.
            bitmap = WidgetRenderer.renderClockBitmap(this.context,
                    item.timezoneId,
                    item.dialColor,
                    item.dialNumberColor, item.hourHandColor, item.minHandColor);
            previewImage.setImageBitmap(bitmap);
        }
        if (item.dialNumberColor != 0) {
            bitmap = WidgetRenderer.renderClockBitmap(this.context,
                    item.timezoneId,
                    item.dialColor,
                    item.dialNumberColor, item.hourHandColor, item.minHandColor);

            previewImage.setImageBitmap(bitmap);
        }
        if (item.hourHandColor != 0) {
            bitmap = WidgetRenderer.renderClockBitmap(this.context,
                    item.timezoneId,
                    item.dialColor,
                    item.dialNumberColor, item.hourHandColor, item.minHandColor);
            previewImage.setImageBitmap(bitmap);
        }
        if (item.minHandColor != 0) {
            bitmap = WidgetRenderer.renderClockBitmap(this.context,
                    item.timezoneId,
                    item.dialColor,
                    item.dialNumberColor, item.hourHandColor, item.minHandColor);

            previewImage.setImageBitmap(bitmap);
        }

        // secHandColor only decides whether to render. The drawn colors come from dialColor,
        // dialNumberColor and the hour and minute hand fields.
        if (item.secHandColor != 0) {
            bitmap = WidgetRenderer.renderClockBitmap(this.context,
                    item.timezoneId,
                    item.dialColor,
                    item.dialNumberColor, item.hourHandColor, item.minHandColor);
            previewImage.setImageBitmap(bitmap);
        }


        // For Text Size
        if (item.fontSize != 0) {
            // The time text is 7 sp larger than the labels. For example, fontSize 14 gives 14 sp
            // labels and a 21 sp clock.
            viewHolder.timezoneText.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.fontSize);
            viewHolder.timeClock.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.fontSize + 7);
            viewHolder.countryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.fontSize);
            viewHolder.cityText.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.fontSize);
        }


        // For Font Style
        if (item.fontStyle != null) {
            // The font name is mapped to a resource id first, and ResourcesCompat loads the typeface
            // from that id.
            int textStyle = WidgetRenderer.getFontResource(item.fontStyle);

            // The same typeface goes to all four text views, so the labels and the clock share one
            // font.
            Typeface font = ResourcesCompat.getFont(context, textStyle);
            viewHolder.timezoneText.setTypeface(font);
            viewHolder.timeClock.setTypeface(font);
            viewHolder.countryText.setTypeface(font);
            viewHolder.cityText.setTypeface(font);
        }
        int index;
        // Backgrounds cycle in groups of four. A remainder of 0, 1, 2 or 3 maps to index 3, 0, 1
        // or 2; for example 5 % 4 = 1 gives index 0. backgroundColors therefore needs at least
        // four entries. The last branch is reached only when the position is negative and not a multiple of
        // 4, and indexing with that value throws.
        if (viewHolder.getAdapterPosition() % 4 == 0) {
            index = 3;
        } else if (viewHolder.getAdapterPosition() % 4 == 1) {
            index = 0;
        } else if (viewHolder.getAdapterPosition() % 4 == 2) {
            index = 1;
        } else if (viewHolder.getAdapterPosition() % 4 == 3) {
            index = 2;
        } else {
            index = viewHolder.getAdapterPosition();
        }
        // Set directly as a view background resource, whereas MainClockAdapter loads its
        // backgrounds through Glide.
        viewHolder.gradientBackground.setBackgroundResource(backgroundColors[index]);
    }

    @Override
    public final int getItemCount() {
        return this.clocks.size();
    }

    /**
     * Holds the views styled on bind; dotImage only receives the text color tint, and tempImage
     * holds the rendered analog preview.
     */
    public final class WidgetClockViewHolder extends RecyclerView.ViewHolder {
        public final TextView countryText;
        public final TextView cityText;
        public final TextView timezoneText;
        public final TextClock timeClock;
        public final LinearLayout gradientBackground;
        public final ImageView dotImage;
        public final ImageView tempImage;

        public WidgetClockViewHolder(View view) {
            super(view);
            this.countryText = view.findViewById(R.id.textview_country);
            this.cityText = view.findViewById(R.id.textview_city);
            this.timeClock = view.findViewById(R.id.textview_timestamp);
            this.timezoneText = view.findViewById(R.id.textview_timezone);
            CardView cardView = view.findViewById(R.id.cardview);
            AnalogClock analogClock = view.findViewById(R.id.analogclock);
            this.gradientBackground = view.findViewById(R.id.gradientbg_img);
            this.dotImage = view.findViewById(R.id.dotimg);
            this.tempImage = view.findViewById(R.id.imgtemp);
        }
    }
}
