package app.clock.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import util.TimeUtils;

import com.bumptech.glide.Glide;
import com.brivotro.analogdigital.Classes.AnalogClock;
import com.brivotro.schue.R;

import base.AppActivity;

import checks.Checks;

import imagecore.CacheKey;
import imagecore.MultiTransform;
import imagecore.Transform;

import imageload.ImageRequestBuilder;
import imageload.ImageRequestManager;

import imageoptions.BaseImageOptions;
import imageoptions.ImageOptions;

import imagetarget.BitmapImageTarget;
import imagetarget.DrawableImageTarget;
import imagetarget.ImageTarget;

import imageutil.ThreadChecks;

import listeners.CityClickListener;

import model.ClockItem;

import signature.AppVersionSignature;
import signature.UiModeSignature;
import signature.ValueKey;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import transform.CenterCropTransform;
import transform.CenterInsideTransform;
import transform.FitCenterTransform;
import transform.ImageTransform;
import transform.SamplingStrategy;

/**
 * Adapter for the main clock list. Rows show an analog or a digital clock, follow the time-format
 * and time-zone preferences, and get a background image loaded through Glide.
 */
public final class MainClockAdapter extends RecyclerView.Adapter<MainClockAdapter.MainClockViewHolder> {
    public final CityClickListener listener;
    public final SharedPreferences preferences;
    public final Context context;
    public final int[] backgroundColors;
    public final List<ClockItem> items;
    public final LayoutInflater inflater;

    public MainClockAdapter(AppActivity context, List<ClockItem> items, int[] backgroundColors, CityClickListener listener) {
        this.context = context;
        this.backgroundColors = backgroundColors;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.preferences = context.getSharedPreferences("PREF_SETTINGS", Context.MODE_PRIVATE);
        this.preferences.edit();
    }

    @Override
    public final MainClockViewHolder e(RecyclerView parent) {
        View inflate = this.inflater.inflate(R.layout.rowlayout_mainclocklist, parent, false);
        return new MainClockViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(MainClockViewHolder holder, int position) {
        MainClockViewHolder viewHolder = holder;
        int adapterPosition = holder.f();
        ClockItem item = this.items.get(adapterPosition);
        String countryName = item.country;
        viewHolder.countryText.setText(countryName);
        viewHolder.cityText.setText(item.city);
        viewHolder.timezoneText.setText(item.gmtLabel);
        AnalogClock analogClock = viewHolder.analogClock;
        String timezone = item.timeZone;
        analogClock.setTimeZone(timezone);
        Log.e("gfhfr", "onBindViewHolder: "+item.digital);


        TextClock textClock = viewHolder.timeClock;
        textClock.setTimeZone(timezone);
        // time format
        final SharedPreferences prefs = this.preferences;
        // A stored 0 selects "hh:mm" with a separate AM/PM label, and 1 selects "kk:mm" with the
        // label hidden. The label text comes from the zone's hour at bind time, so it changes only
        // on the next bind.
        int timeformatvalue = prefs.getInt("SETTING_SCREEN_HOURFORMAT", 0);
        TextView textview_ampm = viewHolder.ampmText;
        if (timeformatvalue == 0) {
            int hour = Integer.parseInt(TimeUtils.formatCurrentTime(timezone, "HH"));
            textClock.setFormat12Hour("hh:mm");
            textview_ampm.setVisibility(View.VISIBLE);
            // Hours 12 to 23 show PM and 0 to 11 show AM. For example, 12 gives PM and 00 gives
            // AM.
            if(hour > 12 || hour == 12){
                textview_ampm.setText(this.context.getResources().getText(R.string.clock_pm));
            } else if (hour < 12) {
                textview_ampm.setText(this.context.getResources().getText(R.string.clock_am));
            }
        } else if (timeformatvalue == 1) {
            textClock.setFormat12Hour("kk:mm");
            textview_ampm.setVisibility(View.GONE);
        }

        // The default of 1 shows the time zone label and 0 hides it. Any other value leaves the
        // visibility the recycled view already had.
        int tzformatvalue = prefs.getInt("SETTING_SCREEN_TIMEZONE", 1);
        if (tzformatvalue == 0) {
            viewHolder.timezoneText.setVisibility(View.GONE);
        } else if (tzformatvalue == 1) {
            viewHolder.timezoneText.setVisibility(View.VISIBLE);
        }


        // This runs after the time-format block, so its ampmText visibility wins over the one set
        // there.
        if (item.digital) {
            viewHolder.timeClock.setVisibility(View.VISIBLE);
            viewHolder.ampmText.setVisibility(View.VISIBLE);
            viewHolder.analogClock.setVisibility(View.GONE);
        } else {
            viewHolder.timeClock.setVisibility(View.GONE);
            viewHolder.ampmText.setVisibility(View.GONE);
            viewHolder.analogClock.setVisibility(View.VISIBLE);
        }

        // Uses the same 3, 0, 1, 2 cycle as the widget list, so backgroundColors needs at least
        // four entries.
        if (holder.f() % 4 == 0) {
            loadBackground(3, holder);
        } else if (holder.f() % 4 == 1) {
            loadBackground(0, holder);
        } else if (holder.f() % 4 == 2) {
            loadBackground(1, holder);
        } else if (holder.f() % 4 == 3) {
            loadBackground(2, holder);
        } else {
            loadBackground(holder.f(), holder);
        }

        MainClockClickListener clickListener = new MainClockClickListener(this, viewHolder, item);
        viewHolder.itemView.setOnClickListener(clickListener);
    }

    /**
     * Loads backgroundColors[index] as a Drawable into gradientImage. The cache signature combines
     * the app version with the night mode, and center crop plus ImageTransform are applied before
     * any scale-type transform.
     */
    public final void loadBackground(int index, MainClockViewHolder holder) {
        ImageRequestManager requestManager = Glide.with(this.context);
        Integer background = this.backgroundColors[index];
        ImageRequestBuilder request = new ImageRequestBuilder<>(requestManager.loader, requestManager, Drawable.class, requestManager.context);
        ImageRequestBuilder loaded = request.load(background);

        // Cache key built from the app version and the current night mode
        Context requestContext = request.context;
        String packageName = requestContext.getPackageName();
        ConcurrentHashMap versionKeys = AppVersionSignature.PACKAGE_KEYS;
        // Version keys are shared per package in a concurrent map. putIfAbsent makes sure that
        // when two callers race, both use whichever key was stored first.
        CacheKey versionKey = (CacheKey) versionKeys.get(packageName);
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = requestContext.getPackageManager().getPackageInfo(requestContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + requestContext.getPackageName(), e);
                packageInfo = null;
            }
            // If the package info cannot be read, a random UUID becomes the version. Cached
            // entries from an earlier process then never match.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            ValueKey newKey = new ValueKey(version);
            versionKey = (CacheKey) versionKeys.putIfAbsent(packageName, newKey);
            if (versionKey == null) {
                versionKey = newKey;
            }
        }
        // 0x30 is the night-mode mask of uiMode, so day and night variants are cached under
        // different keys.
        int uiMode = requestContext.getResources().getConfiguration().uiMode & 0x30;
        UiModeSignature uiModeKey = new UiModeSignature(uiMode, versionKey);
        BaseImageOptions signed = loaded.apply((ImageOptions) new ImageOptions().signature(uiModeKey));
        Transform[] transforms = {new CenterCropTransform(), new ImageTransform()};
        ImageRequestBuilder transformed = (ImageRequestBuilder) signed.transform(new MultiTransform<>(transforms), true);

        ThreadChecks.assertMainThread();
        ImageView imageView = holder.gradientImage;
        Checks.checkNotNull(imageView);
        BaseImageOptions options;
        // clone() keeps the scale-type transform out of transformed itself. Only the options
        // passed to into carry it, and only when bit 2048 is clear, transformation is allowed and
        // the view has a scale type.
        if (!BaseImageOptions.isSet(transformed.flags, 2048) && transformed.transformationAllowed && imageView.getScaleType() != null) {
            switch (imageView.getScaleType()) {
                case CENTER_CROP:
                    options = transformed.clone().optionalTransform(SamplingStrategy.CENTER_CROP, new CenterCropTransform());
                    break;
                case CENTER_INSIDE:
                // FIT_XY is treated like CENTER_INSIDE.
                case FIT_XY:
                    options = transformed.clone().optionalTransform(SamplingStrategy.CENTER_INSIDE, new CenterInsideTransform());
                    options.scaleOnlyOrNoTransform = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = transformed.clone().optionalTransform(SamplingStrategy.FIT_CENTER, new FitCenterTransform());
                    options.scaleOnlyOrNoTransform = true;
                    break;
                default:
                    options = transformed;
                    break;
            }
        } else {
            options = transformed;
        }

        Class<Bitmap> bitmapClass = Bitmap.class;
        Class transcodeClass = transformed.transcodeClass;
        ImageTarget target;
        // The request was built for Drawable.class, so the drawable target is normally chosen
        // here. A transcode class that is neither Bitmap nor a Drawable type throws
        // IllegalArgumentException.
        if (bitmapClass.equals(transcodeClass)) {
            target = new BitmapImageTarget(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
            }

            target = new DrawableImageTarget(imageView);
        }

        transformed.into(target, options);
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
