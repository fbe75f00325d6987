// Stand-in for the colour picker library's OK-button wrapper (not served; see README): hands the
// picked colour to the OK listener.
package pickerdialog;

import android.content.DialogInterface;

public class ColorPickerDialogClickListener implements DialogInterface.OnClickListener {
    private final ColorPickerDialogBuilder builder;
    private final ColorPickerOkListener okListener;

    public ColorPickerDialogClickListener(ColorPickerDialogBuilder builder, ColorPickerOkListener okListener) {
        this.builder = builder;
        this.okListener = okListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        okListener.onClick(dialog, builder.colorPickerView.getSelectedColor());
    }
}
