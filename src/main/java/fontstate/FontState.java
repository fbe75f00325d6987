/*
 * Holds the awaited typeface and a pending flag. matchesTypeface compares by reference, so only
 * the very same Typeface object counts as a match, not an equal font.
 */
package fontstate;

import android.graphics.Typeface;

/** The typeface a view waits for, and whether a fetch is still pending. */
public class FontState {
    public Typeface typeface;
    public boolean pending;

    public boolean matchesTypeface(Typeface candidate) {
        return typeface == candidate;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
