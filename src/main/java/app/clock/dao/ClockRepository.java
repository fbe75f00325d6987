/*
 * Gives callers one place to reach clock storage. The constructor takes the dao from
 * ClockDatabase.getInstance and builds the two observable lists once, so every observer of
 * allClocks or widgetClocks shares those instances. Each write is a small Callable that holds a
 * dao and its argument and makes one dao call when call() runs; no method of this class runs them,
 * so choosing the thread is up to the caller.
 */
package app.clock.dao;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.brivotro.analogdigital.RoomDataBase.ClockDatabase;

import app.clock.model.ClockItem;

import java.util.List;
import java.util.concurrent.Callable;

public final class ClockRepository {

    public final ClockDao clockDao;
    /**
     * Kept up to date by Room while observed, since each comes from a query registered on
     * clock_table.
     */
    public final LiveData<List<ClockItem>> allClocks;
    public final LiveData<List<ClockItem>> widgetClocks;

    public ClockRepository(Context context) {
        clockDao = ClockDatabase.getInstance(context).clockDao();
        allClocks = clockDao.getAllClocks();
        widgetClocks = clockDao.getWidgetClocksLive();
    }

    /**
     * Static nested classes, so no enclosing ClockRepository is needed; they use the dao passed in,
     * not the outer field. Each returns null.
     */
    public static final class InsertTask implements Callable {
        public final ClockDao dao;
        public final ClockItem clock;

        public InsertTask(ClockDao dao, ClockItem clock) {
            this.dao = dao;
            this.clock = clock;
        }

        @Override
        public final Object call() {
            dao.insert(clock);
            return null;
        }
    }

    public static final class UpdateClockCallable implements Callable {
        public final ClockDao dao;
        public final ClockItem clock;

        public UpdateClockCallable(ClockDao dao, ClockItem clock) {
            this.dao = dao;
            this.clock = clock;
        }

        @Override
        public final Object call() {
            dao.update(clock);
            return null;
        }
    }

    public static final class DeleteTask implements Callable {
        public final ClockDao dao;
        public final ClockItem clock;

        public DeleteTask(ClockDao dao, ClockItem clock) {
            this.dao = dao;
            this.clock = clock;
        }

        @Override
        public final Object call() {
            // Logs the item at error level with tag deleteitem before the delete; the message uses
            // ClockItem's string form.
            Log.e("deleteitem", "delete: 1 "+clock );
            dao.delete(clock);
            return null;
        }
    }

    public static final class DeleteClockByIdCallable implements Callable {
        public final ClockDao dao;
        public final int clockId;

        public DeleteClockByIdCallable(ClockDao dao, int clockId) {
            this.dao = dao;
            this.clockId = clockId;
        }

        @Override
        public final Object call() {
            // Needs only the id, not a full ClockItem.
            dao.deleteById(clockId);
            return null;
        }
    }
}
