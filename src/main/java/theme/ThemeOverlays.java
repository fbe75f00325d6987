package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.brivotro.schue.R;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlays {
    /**
     * Order matters: applyOverlay reads index 0 as android:theme and index 1 as the app theme
     * attribute.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};

    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    public static Context applyOverlay(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        TypedArray overlayTa = context.obtainStyledAttributes(set, overlayAttrs, defStyleAttr, defStyleRes);
        // A value of 0 means no overlay resolved from the attribute set, default style attribute
        // or default style resource.
        int themeOverlayId = overlayTa.getResourceId(0, 0);
        // The id is read before recycle, since the array must not be read after it is recycled.
        overlayTa.recycle();

        // Skip wrapping the context if there is no theme overlay or it is already applied.
        boolean isAlreadyMaterialThemeOverlayContext =
                (context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId);
        if (themeOverlayId == 0 || isAlreadyMaterialThemeOverlayContext) {
            return context;
        }

        // Make a new context which wraps the base context and material theme overlay.
        Context overlayedContext = new ContextThemeWrapper(context, themeOverlayId);

        TypedArray themeTa = context.obtainStyledAttributes(set, themeAttrs);
        int androidTheme = themeTa.getResourceId(0, 0);
        int appTheme = themeTa.getResourceId(1, 0);
        themeTa.recycle();

        // The android:theme attribute takes precedence over the app theme attribute.
        int theme = androidTheme != 0 ? androidTheme : appTheme;
        if (theme != 0) {
            // Applied with force true, so this theme's values replace any already set on the new
            // context's theme for the same attributes.
            overlayedContext.getTheme().applyStyle(theme, true);
        }

        return overlayedContext;
    }
}
