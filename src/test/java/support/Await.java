/*
 * Static helpers shared by the tests. until polls a condition while running the main looper, and
 * value builds on it to wait for LiveData. closeDatabase and newProcess reset state that lives in
 * static fields, which a single test process otherwise carries from one test to the next.
 */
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

    /**
     * Runs up to 1000 rounds with 10 ms sleeps, about 10 s plus idle time. Each round idles the
     * main looper first, so results that worker threads posted are delivered before the check. An
     * interrupt is turned into an AssertionError.
     */
    public static void until(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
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

    /**
     * Closes and deletes the shared database, so the next test starts with an empty one, and drops
     * the view-model factory that keeps the first test's Application (one per process on a device).
     */
    public static void closeDatabase() {
        // Clearing the static factory makes the next test's view models get that test's
        // Application.
        org.robolectric.util.ReflectionHelpers.setStaticField(
                androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        if (com.brivotro.analogdigital.RoomDataBase.ClockDatabase.instance != null) {
            // After the close, the static field is nulled so it never keeps a closed instance.
            com.brivotro.analogdigital.RoomDataBase.ClockDatabase.instance.close();
            com.brivotro.analogdigital.RoomDataBase.ClockDatabase.instance = null;
        }
        org.robolectric.RuntimeEnvironment.getApplication().deleteDatabase("clock_db");
    }

    /** Observes the live data and waits until its value passes the test. */
    public static <T> T value(LiveData<T> data, java.util.function.Predicate<T> test) {
        // The observer does nothing but keep the LiveData active, since inactive LiveData may not
        // compute its value; it is never removed.
        data.observeForever(v -> { });
        until(() -> data.getValue() != null && test.test(data.getValue()));
        return data.getValue();
    }

    /**
     * Starts the app as a new process does: no screen of an earlier test is left for a night-mode
     * change to recreate, the mode is unset, and the app's own start applies the stored theme.
     */
    public static void newProcess() {
        org.robolectric.util.ReflectionHelpers.<java.util.Collection<?>>getStaticField(
                androidx.appcompat.app.AppCompatDelegate.class, "sActivityDelegates").clear();
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(
                androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // This calls onCreate again on the same Application object, so its start-up code runs as
        // on a fresh launch.
        org.robolectric.RuntimeEnvironment.getApplication().onCreate();
    }
}
