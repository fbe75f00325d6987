/*
 * Gives screens two LiveData lists taken from a ClockRepository that each view model creates for
 * itself. Each write wraps a repository Callable with a no-op callback into an AsyncTaskJob and
 * hands it to the runner's executor. Callers therefore get no result or error back from insert,
 * update or delete.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.clock.dao.ClockRepository;
import app.clock.dao.NoOpDeleteByIdCallback;
import app.clock.dao.NoOpInsertCallback;
import app.clock.dao.NoOpUpdateCallback;
import app.clock.model.ClockItem;
import app.clockwidget.AsyncTaskJob;
import app.clockwidget.AsyncTaskRunner;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Hands the screens the repository's live lists; writes run in order on one
 * AsyncTaskRunner's worker.
 */
public class ClockViewModel extends AndroidViewModel {
    public final ClockRepository repository;
    public final LiveData<List<ClockItem>> allClocks;
    /**
     * This is the repository's widgetClocks list, not allClocks, despite the field's name.
     */
    public final LiveData<List<ClockItem>> clockList;
    /**
     * There is one runner per view model, so every write from this view model goes to the same
     * executor.
     */
    private final AsyncTaskRunner runner = new AsyncTaskRunner();

    public ClockViewModel(@NonNull Application application) {
        super(application);
        repository = new ClockRepository(application);
        allClocks = repository.allClocks;
        clockList = repository.widgetClocks;
    }

    public void insert(ClockItem clock) {
        run(new ClockRepository.InsertTask(repository.clockDao, clock), NoOpInsertCallback.INSTANCE);
    }

    public void update(ClockItem clock) {
        run(new ClockRepository.UpdateClockCallable(repository.clockDao, clock), NoOpUpdateCallback.INSTANCE);
    }

    public void delete(int clockId) {
        run(new ClockRepository.DeleteClockByIdCallable(repository.clockDao, clockId), NoOpDeleteByIdCallback.INSTANCE);
    }

    /**
     * All three writes pass through here, which keeps them on the single runner.
     */
    private void run(Callable task, AsyncTaskRunner.ResultCallback callback) {
        runner.executor.execute(new AsyncTaskJob(runner, task, callback));
    }
}
