/*
 * Static helpers that load the dial-numbers drawable from a context and tint a ShapeDrawable white
 * through setTint.
 */
package app.clockwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

import com.brivotro.schue.R;

public final class DialDrawableHelper {
    public static Drawable getDialNumbersDrawable(Context context) {
        return context.getDrawable(R.drawable.ic_dial_numbers);
    }

    public static void tintWhite(ShapeDrawable shapeDrawable) {
        shapeDrawable.setTint(Color.WHITE);
    }
}
