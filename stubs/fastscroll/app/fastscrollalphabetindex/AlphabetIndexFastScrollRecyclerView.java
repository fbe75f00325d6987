// Stand-in for the alphabet fast-scroll RecyclerView library (not served by any registry; see
// README): a RecyclerView with an index bar along its right edge listing the adapter's
// SectionIndexer sections; the bar takes the touches on its area before the rows do, and touching a
// letter brings that section's first row to the top.
package fastscroll.app.fastscrollalphabetindex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AlphabetIndexFastScrollRecyclerView extends RecyclerView {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private boolean barVisible = true;
    private boolean highlightVisible;
    private int highlightColor;
    private int textColor;
    private float margin;
    private int current = -1;

    public AlphabetIndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setIndexTextSize(12);
    }

    public void setIndexTextSize(int sizeSp) {
        textPaint.setTextSize(sizeSp * getResources().getDisplayMetrics().scaledDensity);
        invalidate();
    }

    public void setIndexBarColor(int colorRes) {
        barPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setIndexBarTextColor(int colorRes) {
        textColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setIndexbarHighLateTextColor(int colorRes) {
        highlightColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setIndexBarHighLateTextVisibility(boolean visible) {
        highlightVisible = visible;
    }

    public void setIndexBarVisibility(boolean visible) {
        barVisible = visible;
        invalidate();
    }

    public void setIndexBarTransparentValue(float alpha) {
        barPaint.setAlpha((int) (alpha * 255));
    }

    public void setIndexbarMargin(float marginDp) {
        margin = marginDp * density;
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    private Object[] sections() {
        Adapter<?> adapter = getAdapter();
        return barVisible && adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getSections() : null;
    }

    private float barWidth() {
        return textPaint.getTextSize() * 2;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (sections == null || sections.length == 0) {
            return;
        }
        float left = getWidth() - margin - barWidth();
        canvas.drawRect(left, margin, getWidth() - margin, getHeight() - margin, barPaint);
        float step = (getHeight() - 2 * margin) / sections.length;
        for (int i = 0; i < sections.length; i++) {
            textPaint.setColor(highlightVisible && i == current ? highlightColor : textColor);
            canvas.drawText(String.valueOf(sections[i]), left + barWidth() / 2,
                    margin + step * i + (step + textPaint.getTextSize()) / 2, textPaint);
        }
    }

    private boolean onBar(MotionEvent event) {
        Object[] sections = sections();
        return sections != null && sections.length > 0 && event.getX() >= getWidth() - margin - barWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return onBar(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Object[] sections = sections();
        if (onBar(event)) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                current = -1;
            } else {
                float step = (getHeight() - 2 * margin) / sections.length;
                current = Math.max(0, Math.min(sections.length - 1, (int) ((event.getY() - margin) / step)));
                int position = ((SectionIndexer) getAdapter()).getPositionForSection(current);
                if (getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
                } else if (getLayoutManager() != null) {
                    getLayoutManager().scrollToPosition(position);
                }
            }
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
