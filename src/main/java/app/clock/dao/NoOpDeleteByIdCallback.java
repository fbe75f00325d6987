/*
 * Result sink for AsyncTaskRunner with no fields, so the single INSTANCE can be handed to every
 * task that needs a callback but no follow-up.
 */
package app.clock.dao;

import app.clockwidget.AsyncTaskRunner;

import app.clock.model.ClockItem;

public final class NoOpDeleteByIdCallback implements AsyncTaskRunner.ResultCallback {

    public static final NoOpDeleteByIdCallback INSTANCE = new NoOpDeleteByIdCallback();

    /**
     * Does nothing with the result beyond the cast; a wrong type throws ClassCastException.
     */
    @Override
    public final void onResult(Object result) {
        ClockItem clockItem = (ClockItem) result;
    }
}
