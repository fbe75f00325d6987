/*
 * Connects a font fetch back to one paint. On success it reapplies the typeface through
 * TextAppearance.applyTypefaceToPaint and then passes the result to the wrapped callback; failures
 * are passed on unchanged. TextAppearance.applyFontAndLoad creates it with the paint that already
 * holds the fallback typeface.
 */
package app.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import fontcallback.FontCallback;

public final class TextAppearanceFontCallback extends FontCallback {
    public final TextAppearance textAppearance;
    public final Context context;
    public final FontCallback callback;
    public final TextPaint paint;

    @Override
    public void onFontRetrievalFailed(int reason) {
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean synchronous) {
        TextPaint textPaint = this.paint;
        this.textAppearance.applyTypefaceToPaint(this.context, textPaint, typeface);
        this.callback.onFontRetrieved(typeface, synchronous);
    }

    public TextAppearanceFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, FontCallback fontCallback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = fontCallback;
    }
}
