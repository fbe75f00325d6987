/*
 * Abstract listener for a font fetch, with a success method that carries the typeface and a
 * synchronous flag, and a failure method that carries an int reason.
 */
package fontcallback;

import android.graphics.Typeface;

/** Told when a text appearance's font has been fetched, or could not be. */
public abstract class FontCallback {
    public abstract void onFontRetrieved(Typeface typeface, boolean synchronous);

    public abstract void onFontRetrievalFailed(int reason);
}
