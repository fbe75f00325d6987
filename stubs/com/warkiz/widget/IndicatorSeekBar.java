// Stand-in for the IndicatorSeekBar library (not served by any registry; see README): a plain
// SeekBar with the library's float max, thumb and change-listener setters.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import seekbar.SeekBarChangeListener;
import seekbar.SeekBarEvent;

public class IndicatorSeekBar extends SeekBar {
    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(float max) {
        // Rounds to a whole number, e.g. 7.6 gives 8, because SeekBar holds an int; the library's
        // IndicatorSeekBar keeps a float max.
        setMax(Math.round(max));
    }

    public void setThumbDrawable(Drawable thumb) {
        setThumb(thumb);
    }

    public void setOnSeekChangeListener(SeekBarChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onSeeking(new SeekBarEvent(progress, fromUser));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch();
            }
        });
    }
}
