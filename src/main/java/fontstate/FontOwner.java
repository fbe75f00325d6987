/*
 * Gives the adapter's Owner role a FontState, created with the owner and never replaced because
 * the field is final.
 */
package fontstate;

import app.textappearance.TypefaceCallbackAdapter;

/** A view whose font is fetched through a TypefaceCallbackAdapter. */
public class FontOwner implements TypefaceCallbackAdapter.Owner {
    public final FontState state = new FontState();
}
