// Stand-in for the colour picker library's OK listener (not served; see README).
package pickerdialog;

import android.content.DialogInterface;

public interface ColorPickerOkListener {
    void onClick(DialogInterface dialogInterface, int color);
}
