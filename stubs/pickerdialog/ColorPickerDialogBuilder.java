// Stand-in for the colour picker library's dialog builder (not served; see README): an AlertDialog
// holding a ColorPickerView that starts at the first initial colour.
package pickerdialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import colorpicker.ColorPickerView;

public class ColorPickerDialogBuilder {
    public final AlertDialog.Builder alertBuilder;
    public final ColorPickerView colorPickerView;
    public final Integer[] initialColors = new Integer[5];
    /** The library's lightness slider; this stand-in has none. */
    public boolean sliderEnabled = true;

    public ColorPickerDialogBuilder(Context context) {
        alertBuilder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
    }

    public AlertDialog build() {
        if (initialColors[0] != null) {
            colorPickerView.setSelectedColor(initialColors[0]);
        }
        alertBuilder.setView(colorPickerView);
        return alertBuilder.create();
    }
}
