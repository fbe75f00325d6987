/*
 * Runs a Callable on whatever thread executes this job and posts its result to the runner's
 * main-thread Handler, where a CallbackDeliveryRunnable passes it to the callback. If the task
 * throws, the stack trace is printed and the callback is never called.
 */
package app.clockwidget;

import java.util.concurrent.Callable;

public final class AsyncTaskJob implements Runnable {
    public final AsyncTaskRunner.ResultCallback callback;
    public final Callable task;
    public final AsyncTaskRunner runner;

    @Override
    public final void run() {
        try {
            runner.mainHandler.post(new CallbackDeliveryRunnable(callback, task.call()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AsyncTaskJob(AsyncTaskRunner runner, Callable task, AsyncTaskRunner.ResultCallback callback) {
        this.runner = runner;
        this.task = task;
        this.callback = callback;
    }
}
