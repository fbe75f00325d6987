/*
 * Stateless AsyncTaskRunner.ResultCallback; because it holds nothing, one shared INSTANCE serves
 * every caller.
 */
package app.clock.dao;

import app.clockwidget.AsyncTaskRunner;

import app.clock.model.ClockItem;

public final class NoOpDeleteCallback implements AsyncTaskRunner.ResultCallback {

    public static final NoOpDeleteCallback INSTANCE = new NoOpDeleteCallback();

    /**
     * A null result passes the cast; any non-ClockItem result throws ClassCastException.
     */
    @Override
    public final void onResult(Object result) {
        ClockItem clockItem = (ClockItem) result;
    }
}
