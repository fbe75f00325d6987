// Stand-in for the colour picker library's selection listener (not served; see README).
package colorpicker;

public interface ColorSelectionListener {
    void onColorSelected();
}
