/*
 * Produces bitmaps and resource ids for an analog clock display. renderClockBitmap layers a tinted
 * dial, hour hand, minute hand and numbers into a fresh square bitmap for the current time in a
 * given zone. createRoundedWidgetBackground masks a background image to a rounded rectangle, in
 * single or double height, and then recolors it through tintBitmap. drawableToBitmap converts any
 * drawable, and two lookups map a font display name to a font resource or to a row layout.
 */
package app.clockwidget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.brivotro.schue.R;

import util.TimeUtils;

public final class WidgetRenderer {
    /**
     * Hours and minutes come from TimeUtils in timeZone, seconds from the device's local Time.
     * Layers are drawn dial, hour hand, minute hand, numbers, so the numbers end up on top of the
     * hands. Each color uses SRC_ATOP, which recolors only the drawable's opaque pixels.
     */
    public static Bitmap renderClockBitmap(Context context, String timeZone, int dialColor, int dialNumberColor, int hourHandColor, int minuteHandColor) {
        int hours = Integer.parseInt(TimeUtils.formatCurrentTime(timeZone, "HH"));
        int minutes = Integer.parseInt(TimeUtils.formatCurrentTime(timeZone, "mm"));
        Time time = new Time();
        time.setToNow();
        // Minute hand position as a fraction of a full turn, seconds included: 15 min 30 s gives
        // (15 + 30/60) / 60 = 0.2583.
        float minuteFraction = (((float) minutes) + (((float) time.second) / 60.0f)) / 60.0f;
        // Hours plus that fraction, so the hour hand moves between marks: 15:15:30 gives 15.2583,
        // and the rotation below is 15.2583 / 12 * 360 = 457.75, the same angle as 97.75 degrees.
        float hourPosition = minuteFraction + ((float) hours);
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Adding 0.5 rounds to the nearest pixel. At density 2 this gives 420
        // px and a center of 210.
        int width = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 210.0f, displayMetrics) + 0.5f);
        // Height uses the same 210 dp and the same display metrics, so the bitmap is square.
        int height = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 210.0f, resources.getDisplayMetrics()) + 0.5f);
        int centerX = width / 2;
        int centerY = height / 2;
        // A new ARGB_8888 bitmap starts fully transparent, so areas no layer covers stay
        // see-through.
        Bitmap clockBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(clockBitmap);
        Drawable dialDrawable = resources.getDrawable(R.drawable.ic_dial);
        dialDrawable.setColorFilter(dialColor, PorterDuff.Mode.SRC_ATOP);
        int intrinsicWidth = dialDrawable.getIntrinsicWidth();
        int intrinsicHeight = dialDrawable.getIntrinsicHeight();
        // The dial is scaled down when it does not fit into the bitmap
        boolean scaled = width < intrinsicWidth || height < intrinsicHeight;
        if (scaled) {
            // One uniform factor keeps the dial's aspect ratio: a 480x500 dial in 420x420 uses
            // min(0.875, 0.84) = 0.84, pivoting on the center so the dial stays centered.
            float min = Math.min(((float) width) / ((float) intrinsicWidth), ((float) height) / ((float) intrinsicHeight));
            canvas.save();
            canvas.scale(min, min, (float) centerX, (float) centerY);
        }
        int dialHalfWidth = intrinsicWidth / 2;
        int dialHalfHeight = intrinsicHeight / 2;
        // Bounds come from the intrinsic size, centered on the bitmap; any shrinking comes from
        // the canvas scale, not from these bounds.
        dialDrawable.setBounds(centerX - dialHalfWidth, centerY - dialHalfHeight, dialHalfWidth + centerX, dialHalfHeight + centerY);
        dialDrawable.draw(canvas);
        canvas.save();
        // Rotation pivots on the center and is undone by the following restore, so each hand gets
        // its own angle and the numbers are drawn unrotated.
        canvas.rotate((hourPosition / 12.0f) * 360.0f, (float) centerX, (float) centerY);
        Drawable hourHand = resources.getDrawable(R.drawable.ic_hours_hand);
        hourHand.setColorFilter(hourHandColor, PorterDuff.Mode.SRC_ATOP);
        int hourHalfWidth = hourHand.getIntrinsicWidth() / 2;
        int hourHalfHeight = hourHand.getIntrinsicHeight() / 2;
        hourHand.setBounds(centerX - hourHalfWidth, centerY - hourHalfHeight, hourHalfWidth + centerX, hourHalfHeight + centerY);
        hourHand.draw(canvas);
        canvas.restore();
        canvas.save();
        // Positive angles turn clockwise: a minuteFraction of 0.25 rotates the minute hand 90
        // degrees.
        canvas.rotate(minuteFraction * 360.0f, (float) centerX, (float) centerY);
        Drawable minuteHand = resources.getDrawable(R.drawable.ic_min_hand);
        minuteHand.setColorFilter(minuteHandColor, PorterDuff.Mode.SRC_ATOP);
        int minuteHalfWidth = minuteHand.getIntrinsicWidth() / 2;
        int minuteHalfHeight = minuteHand.getIntrinsicHeight() / 2;
        minuteHand.setBounds(centerX - minuteHalfWidth, centerY - minuteHalfHeight, minuteHalfWidth + centerX, minuteHalfHeight + centerY);
        minuteHand.draw(canvas);
        canvas.restore();
        canvas.save();
        Drawable numbersDrawable = resources.getDrawable(R.drawable.ic_dial_numbers);
        numbersDrawable.setColorFilter(dialNumberColor, PorterDuff.Mode.SRC_ATOP);
        int numbersHalfWidth = numbersDrawable.getIntrinsicWidth() / 2;
        int numbersHalfHeight = numbersDrawable.getIntrinsicHeight() / 2;
        numbersDrawable.setBounds(centerX - numbersHalfWidth, centerY - numbersHalfHeight, centerX + numbersHalfWidth, centerY + numbersHalfHeight);
        numbersDrawable.draw(canvas);
        canvas.restore();
        canvas.save();
        if (scaled) {
            canvas.restore();
        }
        return clockBitmap;
    }

    /**
     * Makes a mutable ARGB_8888 copy and draws it over itself with a paint whose SRC_IN filter
     * gives each drawn pixel the target color at that pixel's alpha; the input bitmap is left as
     * is.
     */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Log.e("BitmapChageSize", "createRoundedRectBitmap: resultBitmap : " + result.getWidth() + "--" + result.getHeight());
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(result).drawBitmap(result, 0.0f, 0.0f, paint);
        Log.e("BitmapChageSize", "createRoundedRectBitmap: resultBitmap final : " + result.getWidth() + "--" + result.getHeight());
        return result;
    }

    /**
     * The output matches the background resource in width and height when singleHeight is true,
     * and is twice as tall otherwise.
     */
    public static Bitmap createRoundedWidgetBackground(Context context, int color, boolean singleHeight) {
        Bitmap roundedBitmap;
        Bitmap sourceBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_solid_blue_png);
        if (singleHeight) {
            roundedBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        } else {
            roundedBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight() * 2, Bitmap.Config.ARGB_8888);
        }
        Log.e("BitmapChageSize", "createRoundedRectBitmap: mBitmap : " + sourceBitmap.getWidth() + "--" + sourceBitmap.getHeight());
        Log.e("BitmapChageSize", "createRoundedRectBitmap: dstBitmap : " + roundedBitmap.getWidth() + "--" + roundedBitmap.getHeight());
        Canvas canvas = new Canvas(roundedBitmap);
        Rect rect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        Paint paint = new Paint();
        // The rounded rectangle, 25 px corner radius, is drawn first as a mask; with SRC_IN set
        // next, the image only lands where the mask is opaque, so the corners stay transparent.
        canvas.drawRoundRect(new RectF(rect), 25.0f, 25.0f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // A null source rect stretches the whole image over rect, which doubles its height in the
        // tall case.
        canvas.drawBitmap(sourceBitmap, null, rect, paint);
        // The decoded bitmap is not read again after this draw, so it is recycled before tinting.
        sourceBitmap.recycle();
        return tintBitmap(roundedBitmap, color);
    }

    /**
     * A BitmapDrawable's own bitmap is returned without copying, so drawing on the result also
     * changes that drawable. Other drawables are rendered at intrinsic size, and those reporting
     * no size (0 or -1) get a 1x1 bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        if ((drawable instanceof BitmapDrawable) && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // This resets the drawable's bounds as a side effect that remains after the call.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Matching is exact and case-sensitive; unknown names fall back to textfontstyle, and a null
     * name throws NullPointerException from the string switch.
     */
    public static int getFontResource(String name) {
        switch (name) {
            case "Prestige Elite":
                return R.font.font1;
            case "Archivo Narrow":
                return R.font.font2;
            case "Stardos Stencil":
                return R.font.font3;
            case "Iceland":
                return R.font.font4;
            case "Merienda Bold":
                return R.font.font5;
            case "notosans":
                return R.font.font6;
            case "Roboto":
                return R.font.font7;
            case "Nexa Rust":
                return R.font.font8;
            default:
                return R.font.textfontstyle;
        }
    }


    /**
     * Accepts the same names as getFontResource but returns a row layout; unknown names get the
     * default row layout, and null throws at the switch.
     */
    public static int getFontLayout(String name) {
        Log.e("hjhjh", "setFontStyle:--font name " + name);

        switch (name) {
            case "Prestige Elite":
                Log.e("hjhjh", "setFontStyle:--pristage--- "+name);
                return R.layout.single_widget_row_font1;
            case "Archivo Narrow":
                return R.layout.single_widget_row_font2;
            case "Stardos Stencil":
                return R.layout.single_widget_row_font3;
            case "Iceland":
                return R.layout.single_widget_row_font4;
            case "Merienda Bold":
                return R.layout.single_widget_row_font5;
            case "notosans":
                return R.layout.single_widget_row_font6;
            case "Roboto":
                return R.layout.single_widget_row_font7;
            case "Nexa Rust":
                return R.layout.single_widget_row_font8;
            default:
                return R.layout.single_widget_row_default;
        }
    }



    public static boolean meetingPageOpened;
}
