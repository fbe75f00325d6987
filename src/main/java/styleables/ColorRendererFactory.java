package styleables;

import com.brivotro.schue.R;

/** The attribute arrays the text appearance and themed radio button read. */
public final class ColorRendererFactory {
    /**
     * textSize, typeface, textStyle, textColor, …, android:fontFamily (10); app:fontFamily and
     * textAllCaps at their R.styleable.TextAppearance_* indices.
     */
    public static final int[] TEXT_APPEARANCE_ATTRS = R.styleable.TextAppearance;
    public static final int[] LETTER_SPACING_ATTRS = {android.R.attr.letterSpacing};
    /** buttonTint (0) and useMaterialThemeColors (1). */
    public static final int[] RADIO_BUTTON_ATTRS = R.styleable.ThemedRadioButton;

    private ColorRendererFactory() {
    }
}
