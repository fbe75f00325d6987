/*
 * AsyncTaskRunner callback without state; its static INSTANCE is reused by every task that passes
 * it.
 */
package app.clock.dao;

import app.clockwidget.AsyncTaskRunner;

import app.clock.model.ClockItem;

public final class NoOpUpdateCallback implements AsyncTaskRunner.ResultCallback {

    public static final NoOpUpdateCallback INSTANCE = new NoOpUpdateCallback();

    /**
     * Casts and discards the result; a non-ClockItem value throws ClassCastException.
     */
    @Override
    public final void onResult(Object result) {
        ClockItem clockItem = (ClockItem) result;
    }
}
