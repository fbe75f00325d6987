package support;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.function.BooleanSupplier;

/** Lets the worker threads and the main looper run until a condition holds. */
public final class Await {
    private Await() {
    }

    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** Closes the shared database so the next test's application opens its own. */
    public static void closeDatabase() {
        if (com.brivotro.analogdigital.RoomDataBase.ClockDatabase.instance != null) {
            com.brivotro.analogdigital.RoomDataBase.ClockDatabase.instance.close();
            com.brivotro.analogdigital.RoomDataBase.ClockDatabase.instance = null;
        }
    }

    /** Observes the live data and waits until its value passes the test. */
    public static <T> T value(LiveData<T> data, java.util.function.Predicate<T> test) {
        data.observeForever(v -> { });
        until(() -> data.getValue() != null && test.test(data.getValue()));
        return data.getValue();
    }
}
