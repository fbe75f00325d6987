/*
 * Holds what background jobs share: a single-thread executor, so submitted jobs run one at a time
 * in order, and a Handler bound to the main looper for delivering results.
 */
package app.clockwidget;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncTaskRunner {
    public final Handler mainHandler;
    public final ExecutorService executor;

    public interface ResultCallback<R> {
        void onResult(R result);
    }

    public AsyncTaskRunner() {
        this.executor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
}
