/*
 * Single-method callback for font rows; implementers receive each tap.
 */
package app.clock.callback;

/** A picked font row: its position and the font's name. */
public interface FontSelectListener {
    void onFontStyleClick(int position, String name);
}
