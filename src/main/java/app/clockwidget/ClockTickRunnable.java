/*
 * Drives an AnalogClock: each run refreshes the displayed time and, while the clock's ticking flag
 * is set, posts itself again on the clock's own queue; clearing the flag ends the chain.
 */
package app.clockwidget;

import com.brivotro.analogdigital.Classes.AnalogClock;

public final class ClockTickRunnable implements Runnable {
    public final AnalogClock clock;

    public ClockTickRunnable(AnalogClock analogClock) {
        this.clock = analogClock;
    }

    @Override
    public final void run() {
        clock.updateTime();
        if (clock.ticking) {
            // Reschedule for the start of the next full second
            clock.postDelayed(this, 1000 - (System.currentTimeMillis() % 1000));
        }
    }
}
