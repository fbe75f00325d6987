// Stand-in for the colour picker library's picker view (not served; see README): a grid of
// density x density swatches, hues across and shades down; touching one selects its colour.
package colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import wheel.ColorRendererFactory;

public class ColorPickerView extends View {
    public final List<ColorSelectionListener> selectionListeners = new ArrayList<>();
    private final Paint paint = new Paint();
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
        setMinimumHeight((int) (240 * getResources().getDisplayMetrics().density));
    }

    public void setRenderer(ColorRendererFactory.Renderer renderer) {
        // The renderer is ignored and the swatch grid is always drawn, unlike the library's view,
        // which draws with the renderer it is given.
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** The swatch in the given column (hue) and row (from full colour to dark). */
    private int colorAt(int column, int row) {
        return Color.HSVToColor(new float[]{360f * column / density, 1f, 1f - (float) row / density});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = (float) getWidth() / density;
        float cellHeight = (float) getHeight() / density;
        for (int column = 0; column < density; column++) {
            for (int row = 0; row < density; row++) {
                paint.setColor(colorAt(column, row));
                canvas.drawRect(column * cellWidth, row * cellHeight, (column + 1) * cellWidth, (row + 1) * cellHeight, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int column = Math.min(density - 1, Math.max(0, (int) (event.getX() * density / getWidth())));
            int row = Math.min(density - 1, Math.max(0, (int) (event.getY() * density / getHeight())));
            selectedColor = colorAt(column, row);
            for (ColorSelectionListener listener : selectionListeners) {
                listener.onColorSelected();
            }
        }
        return true;
    }
}
