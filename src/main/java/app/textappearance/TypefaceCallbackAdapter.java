/*
 * Font callback that clears a FontState's pending flag when the result matches the expected
 * typeface. Each callback casts owner to FontOwner to reach its state.
 */
package app.textappearance;

import android.graphics.Typeface;

import fontcallback.FontCallback;
import fontstate.FontOwner;
import fontstate.FontState;

public final class TypefaceCallbackAdapter extends FontCallback {
    /**
     * Once true, both callbacks return without touching the state.
     */
    public boolean cancelled;
    public final Owner owner;
    public final Typeface typeface;

    @Override
    public void onFontRetrievalFailed(int reason) {
        if (this.cancelled) {
            return;
        }
        FontState fontState = ((FontOwner) this.owner).state;
        // A failure delivers no typeface, so the one given at construction is compared instead.
        if (fontState.matchesTypeface(this.typeface)) {
            fontState.setPending(false);
        }
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean synchronous) {
        if (this.cancelled) {
            return;
        }
        FontState fontState = ((FontOwner) this.owner).state;
        if (fontState.matchesTypeface(typeface)) {
            fontState.setPending(false);
        }
    }

    public TypefaceCallbackAdapter(FontOwner owner, Typeface typeface) {
        this.owner = owner;
        this.typeface = typeface;
    }

    public interface Owner {
    }
}
