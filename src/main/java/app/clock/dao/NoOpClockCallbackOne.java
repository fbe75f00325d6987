package app.clock.dao;

import app.clockwidget.AsyncTaskRunner;

import app.clock.model.ClockItem;

public final class NoOpClockCallbackOne implements AsyncTaskRunner.ResultCallback {

    public static final NoOpClockCallbackOne INSTANCE = new NoOpClockCallbackOne();

    /**
     * A null result passes the cast; any non-ClockItem result throws ClassCastException.
     */
    @Override
    public final void onResult(Object result) {
        ClockItem clockItem = (ClockItem) result;
    }
}
