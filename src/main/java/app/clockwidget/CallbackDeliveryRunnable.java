/*
 * Carries one finished result to its callback; AsyncTaskJob posts it to the main-thread Handler,
 * so onResult runs on that thread.
 */
package app.clockwidget;

public final class CallbackDeliveryRunnable implements Runnable {
    public final AsyncTaskRunner.ResultCallback callback;
    public final Object result;

    public CallbackDeliveryRunnable(AsyncTaskRunner.ResultCallback callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        this.callback.onResult(this.result);
    }
}
