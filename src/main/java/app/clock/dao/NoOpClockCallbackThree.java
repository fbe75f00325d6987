package app.clock.dao;

import app.clockwidget.AsyncTaskRunner;

import app.clock.model.ClockItem;

public final class NoOpClockCallbackThree implements AsyncTaskRunner.ResultCallback {

    public static final NoOpClockCallbackThree INSTANCE = new NoOpClockCallbackThree();

    /**
     * Result is cast and ignored; a null result passes, other types throw.
     */
    @Override
    public final void onResult(Object result) {
        ClockItem clockItem = (ClockItem) result;
    }
}
