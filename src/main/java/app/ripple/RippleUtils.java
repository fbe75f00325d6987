package app.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import app.textappearance.ThemeAttrs;
import com.brivotro.schue.R;

/**
 * Helper methods for ripple and color state list.
 */
public final class RippleUtils {

	public static final String TAG = RippleUtils.class.getSimpleName();

	/**
	 * True on API 21 and above, where RippleDrawable exists.
	 */
	public static final boolean hasLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

	public static final int[] stateEnabledPressed = new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

	/**
	 * Returns the given ripple color, or a transparent one if it is null.
	 */
	public static ColorStateList checkColorStateList(ColorStateList color) {
		// A non-null list is always returned unchanged; on API 22 through 27 a transparent default
		// with a visible pressed color only logs a warning.
		if (color != null) {
			// warn when the default color is transparent but the pressed color is not
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 && Color.alpha(color.getDefaultColor()) == 0 && Color.alpha(color.getColorForState(stateEnabledPressed, 0)) != 0) {
				Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
			}

			return color;
		}

		// use transparent color if there is no color specified.
		ColorStateList l = ColorStateList.valueOf(0);
		return l;
	}

	/**
	 * True only when the state set holds state_enabled plus at least one of focused, pressed or
	 * hovered. Order does not matter, and an empty array gives false.
	 */
	public static boolean hasEnabledAndActiveState(int[] drawableState) {
		boolean hasEnabled = false;
		boolean hasActive = false;

		for (int state : drawableState) {
			if (state == android.R.attr.state_enabled) {
				hasEnabled = true;
			}
			else if (state == android.R.attr.state_focused
					|| state == android.R.attr.state_pressed
					|| state == android.R.attr.state_hovered
			) {
				hasActive = true;
			}
		}

		return hasEnabled && hasActive;
	}

	public static final class RippleBackground {

		/**
		 * Builds a ripple with no content and the inset oval as its mask, so the ripple is clipped
		 * to a circle shrunk by padding on every side. The mask's white fill only gives the shape.
		 */
		private static Drawable buildRippleDrawable(Context context, int padding) {
			// create a solid white oval
			final GradientDrawable shape = new GradientDrawable();
			shape.setColor(Color.WHITE);
			shape.setShape(GradientDrawable.OVAL);

			// wrap the background drawable in an InsetDrawable to inset it inside the padding
			final InsetDrawable inset = new InsetDrawable(shape, padding, padding, padding, padding);

			// set default ripple color.
			ColorStateList transparentRipple = ColorStateList.valueOf(Color.TRANSPARENT);
			TypedValue highlight = ThemeAttrs.resolveAttribute(context, R.attr.colorControlHighlight);
			ColorStateList rippleColor = null;
			if (highlight != null) {
				// A non-zero resourceId means the attribute points at a color resource, which may
				// be a state list; otherwise data holds the color value itself.
				if (highlight.resourceId != 0) {
					rippleColor = ContextCompat.getColorStateList(context, highlight.resourceId);
				}
				else {
					rippleColor = ColorStateList.valueOf(highlight.data);
				}
			}

			// Falls back to transparent when the attribute does not resolve or the resource lookup
			// yields null.
			ColorStateList color = (rippleColor != null) ? rippleColor : transparentRipple;
			return new RippleDrawable(color, null, inset);
		}

		public static Drawable createRipple(Context context, int padding) {
			return buildRippleDrawable(context, padding);
		}
	}
}
