/*
 * A radio button that wraps its context in a theme overlay, applies any buttonTint from XML and
 * reads a useMaterialThemeColors flag. When that flag is set and no tint is in place at attach
 * time, it builds a four-state tint list from theme colors, caches it in tintList and installs it.
 * setUseMaterialThemeColors switches the same tint on or off later.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import util.TimeUtils;

import com.brivotro.schue.R;

import app.textappearance.ThemeAttributeResolver;

import androidx.appcompat.widget.AppCompatRadioButton;

import theme.ThemeOverlays;

import androidx.core.widget.CompoundButtonCompat;

public final class ThemedRadioButton extends AppCompatRadioButton {

  // Tint states: enabled checked, enabled unchecked, disabled checked, disabled unchecked
  public static final int[][] checkedStates =
          new int[][] {
                  new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
                  new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                  new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
                  new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
          };

  /**
   * Cache of the theme-color tint; it is null until getMaterialThemeColorsTintList first runs,
   * then reused.
   */
  public ColorStateList tintList;
  public boolean useMaterialThemeColors;

  public ThemedRadioButton(Context context, AttributeSet attrs) {
    // The overlay must wrap the context before the super call, so that getContext below returns
    // the themed context the attributes are read from.
    super(
            ThemeOverlays.applyOverlay(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
            attrs);
    Context themedContext = getContext();
    TypedArray a =
            themedContext.obtainStyledAttributes(
                    attrs,
                    R.styleable.ThemedRadioButton,
                    R.attr.radioButtonStyle,
                    R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
    // An explicit button tint is applied only when present; useMaterialThemeColors is the flag
    // that asks for theme colors.
    if (a.hasValue(R.styleable.ThemedRadioButton_buttonTint)) {
      CompoundButtonCompat.setButtonTintList(
              this, ThemeAttributeResolver.resolveColorStateList(themedContext, a, R.styleable.ThemedRadioButton_buttonTint));
    }
    useMaterialThemeColors = a.getBoolean(R.styleable.ThemedRadioButton_useMaterialThemeColors, false);
    // recycle returns the TypedArray for reuse, so it must come after every read from a.
    a.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Colors are read once, on the first call, and the same list is returned after that.
    if (tintList == null) {
      int controlActivated =
              TimeUtils.getAttrColor(this, R.attr.colorControlActivated);
      int onSurface = TimeUtils.getAttrColor(this, R.attr.colorOnSurface);
      int colorSurface =
              TimeUtils.getAttrColor(this, R.attr.colorSurface);

      int[] tintColors = new int[checkedStates.length];
      // Entries follow the order of checkedStates, each combined with colorSurface. The weights
      // passed are 1 for enabled checked with colorControlActivated, 0.54 for enabled unchecked
      // with colorOnSurface, and 0.38 for both disabled states with colorOnSurface.
      tintColors[0] = TimeUtils.layerColor(1f, colorSurface, controlActivated);
      tintColors[1] = TimeUtils.layerColor(0.54f, colorSurface, onSurface);
      tintColors[2] = TimeUtils.layerColor(0.38f, colorSurface, onSurface);
      tintColors[3] = TimeUtils.layerColor(0.38f, colorSurface, onSurface);

      tintList = new ColorStateList(checkedStates, tintColors);
    }

    return tintList;
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;

    // Passing false clears the tint by setting null, which also drops a tint that came from XML.
    CompoundButtonCompat.setButtonTintList(
            this,
            useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    // The themed list is installed only when the flag is set and no tint is currently applied, so
    // an explicit tint from XML is kept. API 21+ reads the tint through CompoundButtonCompat and older versions
    // use the support getter.
    boolean tintListIsNull = false;
    if (useMaterialThemeColors) {
      tintListIsNull = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? CompoundButtonCompat.getButtonTintList(this) : getSupportButtonTintList()) == null;
    }

    if (tintListIsNull) {
      setUseMaterialThemeColors(true);
    }
  }
}
