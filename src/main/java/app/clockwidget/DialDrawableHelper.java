package app.clockwidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

import com.brivotro.schue.R;

public final class DialDrawableHelper {
    public static Drawable getDialNumbersDrawable(Context context) {
        return context.getDrawable(R.drawable.ic_dial_numbers);
    }

    public static void tintWhite(ShapeDrawable shapeDrawable) {
        // The color -1 is 0xFFFFFFFF, which is opaque white.
        shapeDrawable.setTint(-1);
    }
}
