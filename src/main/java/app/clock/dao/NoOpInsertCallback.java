/*
 * Field-free ResultCallback for AsyncTaskRunner, shared through INSTANCE since separate objects
 * would behave identically.
 */
package app.clock.dao;

import app.clockwidget.AsyncTaskRunner;

import app.clock.model.ClockItem;

public final class NoOpInsertCallback implements AsyncTaskRunner.ResultCallback {

    public static final NoOpInsertCallback INSTANCE = new NoOpInsertCallback();

    /**
     * Result is cast and ignored; a null result passes, other types throw.
     */
    @Override
    public final void onResult(Object result) {
        ClockItem clockItem = (ClockItem) result;
    }
}
