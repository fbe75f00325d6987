/*
 * Keeps a Calendar in its zone and redraws from it. Attaching registers TimeZoneChangeReceiver,
 * sets ticking and runs ClockTickRunnable once; detaching undoes all three, so ticking is true
 * only while the view is attached. onDraw turns the calendar's hour, minute and second into
 * rotation angles for the hand layers.
 */
package com.brivotro.analogdigital.Classes;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.brivotro.schue.R;

import app.clockwidget.ClockHelpers;
import app.clockwidget.ClockTickRunnable;
import app.clockwidget.DialDrawableHelper;
import app.clockwidget.TimeZoneChangeReceiver;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * An analog clock face: dial, numbers and hour and minute hands for its zone (the device's zone
 * unless one is set). It ticks each second while attached and follows device zone changes.
 */
public class AnalogClock extends View {
    /**
     * Starts in the device's default zone; setTimeZone replaces it.
     */
    public Calendar calendar = Calendar.getInstance();
    /** The zone set through setTimeZone; null follows the device's zone. */
    public String fixedTimeZone;
    public boolean ticking;
    private final Drawable dial;
    private final Drawable numbers;
    private final Drawable hourHand;
    private final Drawable minuteHand;
    private final ClockTickRunnable tick = new ClockTickRunnable(this);
    private final TimeZoneChangeReceiver zoneReceiver = new TimeZoneChangeReceiver(this);

    public AnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        dial = ClockHelpers.getDialDrawable(context);
        numbers = DialDrawableHelper.getDialNumbersDrawable(context);
        hourHand = context.getDrawable(R.drawable.ic_hours_hand);
        minuteHand = context.getDrawable(R.drawable.ic_min_hand);
    }

    public void setTimeZone(String timeZone) {
        fixedTimeZone = timeZone;
        // For an unknown id TimeZone.getTimeZone returns GMT, so a bad name shows GMT time instead
        // of failing.
        calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
        updateTime();
    }

    /** Reads the current time into the calendar and redraws. */
    public void updateTime() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow; unregistering a receiver that was
        // never registered throws IllegalArgumentException, so the two must stay matched.
        getContext().registerReceiver(zoneReceiver, new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
        ticking = true;
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ticking = false;
        removeCallbacks(tick);
        getContext().unregisterReceiver(zoneReceiver);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Seconds feed the minutes as a fraction: at 10:15:30 minutes is 15.5 (93 degrees) and
        // hours 10.258 (307.75 degrees), so both hands move between marks.
        float minutes = calendar.get(Calendar.MINUTE) + calendar.get(Calendar.SECOND) / 60f;
        // Calendar.HOUR runs from 0 to 11, so noon and midnight both read 0 and point straight up.
        float hours = calendar.get(Calendar.HOUR) + minutes / 60f;
        drawLayer(canvas, dial, 0f);
        drawLayer(canvas, hourHand, hours / 12f * 360f);
        drawLayer(canvas, minuteHand, minutes / 60f * 360f);
        drawLayer(canvas, numbers, 0f);
    }

    /** Draws a layer scaled into the view, turned about the centre by the given degrees. */
    private void drawLayer(Canvas canvas, Drawable layer, float degrees) {
        // The smaller side keeps the layer square, and the spare space is split to centre it: a
        // 300x200 view gives size 200, left 50 and top 0.
        int size = Math.min(getWidth(), getHeight());
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        canvas.save();
        canvas.rotate(degrees, getWidth() / 2f, getHeight() / 2f);
        layer.setBounds(left, top, left + size, top + size);
        layer.draw(canvas);
        canvas.restore();
    }
}
