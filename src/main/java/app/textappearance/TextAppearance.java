/*
 * Reads a text appearance style once in the constructor, then applies it to a TextPaint: typeface
 * with faked bold or italic, size, letter spacing, color and shadow. If the font is already in the
 * ResourcesCompat cache, it is loaded and applied at once. Otherwise a fallback built from the
 * family name or typeface index goes on the paint first, and the real font is requested through
 * ResourcesCompat; TextAppearanceFontCallback reapplies it when it arrives. fontLoaded marks that
 * a load attempt has finished, so loadTypeface stops retrying and fetchFontAsync answers
 * synchronously.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.brivotro.schue.R;

import fontcallback.FontCallback;

public final class TextAppearance {
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final String fontFamilyName;
    /**
     * Becomes true once any load attempt ends, whether it succeeded or failed.
     */
    public boolean fontLoaded = false;
    /**
     * Resource id of the font family, or 0 when the style names no font resource.
     */
    public final int fontId;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    /**
     * Style bits from android:textStyle: 1 bold, 2 italic, 3 both.
     */
    public final int textStyle;
    public float textSize;
    public ColorStateList textColor;
    /**
     * android:typeface value: 1 sans serif, 2 serif, 3 monospace, anything else the default face;
     * 1 when the attribute is absent.
     */
    public final int typefaceIndex;
    public Typeface typeface;

    /**
     * Calls fontCallback synchronously when the font is already loaded or no font resource is set.
     * Otherwise the result arrives later through ResourcesCompat.
     */
    public void fetchFontAsync(Context context, FontCallback fontCallback) {
        // Guarantees typeface is non-null before any callback: the cached font when available,
        // otherwise the family-name or index fallback.
        if (isFontResolvable(context)) {
            loadTypeface(context);
        } else {
            ensureDefaultTypeface();
        }
        // With no font resource there is nothing to fetch, so the fallback counts as the final
        // typeface.
        if (this.fontId == 0) {
            this.fontLoaded = true;
        }
        // Here the second argument true tells the callback the result came synchronously.
        if (this.fontLoaded) {
            fontCallback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            ResourcesCompat.FontCallback requestCallback = new ResourcesCompat.FontCallback() {
                @Override
                public final void onFontRetrievalFailed(int reason) {
                    TextAppearance.this.fontLoaded = true;
                    fontCallback.onFontRetrievalFailed(reason);
                }

                @Override
                public final void onFontRetrieved(Typeface loadedTypeface) {
                    TextAppearance textAppearance = TextAppearance.this;
                    // The fetched family gets textStyle applied, just as in the synchronous path.
                    textAppearance.typeface = Typeface.create(loadedTypeface, textAppearance.textStyle);
                    textAppearance.fontLoaded = true;
                    Typeface createdTypeface = textAppearance.typeface;
                    fontCallback.onFontRetrieved(createdTypeface, false);
                }
            };
            int resId = this.fontId;
            if (context.isRestricted()) {
                // A restricted context is reported as failure reason -4 through the callback's
                // async failure path, and no font is requested.
                requestCallback.callbackFailAsync(-4, null);
            } else {
                ResourcesCompat.getFont(context, resId, requestCallback, null);
            }
        } catch (Resources.NotFoundException e) {
            // A missing resource is reported as reason 1 and any other error as -3; both mark the
            // load finished, so later calls answer synchronously with the fallback.
            this.fontLoaded = true;
            fontCallback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Error loading font ");
            sb.append(this.fontFamilyName);
            Log.d("TextAppearance", sb.toString(), e);
            this.fontLoaded = true;
            fontCallback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * True only when a font id is set, the context is not restricted and getCachedFont returns
     * that font; it never starts a load.
     */
    public boolean isFontResolvable(Context context) {
        Typeface resolved;
        if (this.fontId != 0) {
            int resId = this.fontId;
            if (context.isRestricted()) {
                resolved = null;
            } else {
                resolved = ResourcesCompat.getCachedFont(context, resId);
            }
        } else {
            resolved = null;
        }
        return resolved != null;
    }

    /**
     * The paint gets a typeface immediately on both paths. When the font is not cached, the
     * fallback goes on first, and fetchFontAsync reapplies the real font through
     * TextAppearanceFontCallback, possibly right away if it reports synchronously.
     */
    public void applyFontAndLoad(Context context, TextPaint textPaint, FontCallback fontCallback) {
        if (isFontResolvable(context)) {
            applyTypefaceToPaint(context, textPaint, loadTypeface(context));
            return;
        }
        ensureDefaultTypeface();
        applyTypefaceToPaint(context, textPaint, this.typeface);
        fetchFontAsync(context, new TextAppearanceFontCallback(this, context, textPaint, fontCallback));
    }

    public void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface newTypeface) {
        // A non-null result from TypefaceResolver for the current configuration replaces the
        // typeface that was passed in.
        Typeface adjusted = TypefaceResolver.resolveTypeface(context.getResources().getConfiguration(), newTypeface);
        if (adjusted != null) {
            newTypeface = adjusted;
        }
        textPaint.setTypeface(newTypeface);
        // Styles the typeface cannot render itself are faked on the paint
        int style = (~newTypeface.getStyle()) & this.textStyle;
        // Example: textStyle 3 with a typeface whose style is 1 gives ~1 & 3 = 2, so fake bold
        // stays off and the text is skewed by -0.25.
        textPaint.setFakeBoldText((style & 1) != 0);
        float skew = 0.0f;
        if ((style & 2) != 0) {
            skew = -0.25f;
        }
        textPaint.setTextSkewX(skew);
        textPaint.setTextSize(this.textSize);
        // Letter spacing is set only from API 21 on and only when the style defined it; otherwise
        // the paint keeps its current value.
        if (Build.VERSION.SDK_INT >= 21 && this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    /**
     * Every attribute is read here, with textSize defaulting to 0 and typefaceIndex to 1; the
     * fields stay fixed afterward except typeface, fontLoaded, textSize and textColor.
     */
    public TextAppearance(Context context, int styleResId) {
        int fontFamilyIndex;
        TypedArray attributes = context.obtainStyledAttributes(styleResId, R.styleable.TextAppearance);
        this.textSize = attributes.getDimension(R.styleable.TextAppearance_android_textSize, 0.0f);
        this.textColor = ThemeAttributeResolver.resolveColorStateList(context, attributes, R.styleable.TextAppearance_android_textColor);
        ThemeAttributeResolver.resolveColorStateList(context, attributes, R.styleable.TextAppearance_android_textColorHint);
        ThemeAttributeResolver.resolveColorStateList(context, attributes, R.styleable.TextAppearance_android_textColorLink);
        this.textStyle = attributes.getInt(R.styleable.TextAppearance_android_textStyle, 0);
        this.typefaceIndex = attributes.getInt(R.styleable.TextAppearance_android_typeface, 1);
        // app:fontFamily takes precedence over android:fontFamily when both are set.
        if (attributes.hasValue(R.styleable.TextAppearance_fontFamily)) {
            fontFamilyIndex = R.styleable.TextAppearance_fontFamily;
        } else {
            fontFamilyIndex = R.styleable.TextAppearance_android_fontFamily;
        }
        // For a plain family string such as "serif", getResourceId gives 0 and fontFamilyName
        // keeps the string for ensureDefaultTypeface.
        this.fontId = attributes.getResourceId(fontFamilyIndex, 0);
        this.fontFamilyName = attributes.getString(fontFamilyIndex);
        attributes.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        this.shadowColor = ThemeAttributeResolver.resolveColorStateList(context, attributes, R.styleable.TextAppearance_android_shadowColor);
        this.shadowDx = attributes.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0f);
        this.shadowDy = attributes.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0f);
        this.shadowRadius = attributes.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0f);
        attributes.recycle();
        if (Build.VERSION.SDK_INT >= 21) {
            // Letter spacing is read through a separate one-attribute array, so index 0 refers to
            // android:letterSpacing.
            TypedArray letterSpacingAttributes = context.obtainStyledAttributes(styleResId, new int[]{android.R.attr.letterSpacing});
            this.hasLetterSpacing = letterSpacingAttributes.hasValue(0);
            this.letterSpacing = letterSpacingAttributes.getFloat(0, 0.0f);
            letterSpacingAttributes.recycle();
            return;
        }
        this.hasLetterSpacing = false;
        this.letterSpacing = 0.0f;
    }

    /**
     * Fills typeface only when it is unset: first from the family name with textStyle, then from
     * typefaceIndex. A typeface that is already set is left unchanged.
     */
    public void ensureDefaultTypeface() {
        Typeface current = this.typeface;
        int style = this.textStyle;
        if (current == null) {
            String familyName = this.fontFamilyName;
            if (familyName != null) {
                this.typeface = Typeface.create(familyName, style);
            }
        }
        if (this.typeface == null) {
            int index = this.typefaceIndex;
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        this.typeface = Typeface.DEFAULT;
                    } else {
                        this.typeface = Typeface.MONOSPACE;
                    }
                } else {
                    this.typeface = Typeface.SERIF;
                }
            } else {
                this.typeface = Typeface.SANS_SERIF;
            }
            // The chosen base family gets textStyle: index 2 with style 1 gives bold serif.
            this.typeface = Typeface.create(this.typeface, style);
        }
    }

    /**
     * Blocking load that runs at most once; afterward the stored typeface is returned. Errors are
     * swallowed, apart from logging for unexpected ones, then ensureDefaultTypeface fills any gap,
     * so the result is never null.
     */
    public Typeface loadTypeface(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                int resId = this.fontId;
                // The font may come back null, in which case the fallback below supplies the
                // typeface.
                this.typeface = ResourcesCompat.getFont(context, resId);
                Typeface loaded = this.typeface;
                if (loaded != null) {
                    this.typeface = Typeface.create(loaded, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                sb.append("Error loading font ");
                sb.append(this.fontFamilyName);
                Log.d("TextAppearance", sb.toString(), e);
            }
        }
        ensureDefaultTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    /**
     * The font is applied first, then text and shadow colors are picked for the paint's
     * drawableState. With no text color the paint uses black; with no shadow color it uses 0,
     * which is fully transparent.
     */
    public void applyTextAppearance(Context context, TextPaint textPaint, FontCallback fontCallback) {
        int textColorValue;
        applyFontAndLoad(context, textPaint, fontCallback);
        ColorStateList colorStateList = this.textColor;
        int shadowColorValue = 0;
        if (colorStateList != null) {
            textColorValue = colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor());
        } else {
            textColorValue = Color.BLACK;
        }
        textPaint.setColor(textColorValue);
        ColorStateList shadowColorList = this.shadowColor;
        if (shadowColorList != null) {
            shadowColorValue = shadowColorList.getColorForState(textPaint.drawableState, shadowColorList.getDefaultColor());
        }
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColorValue);
    }
}
