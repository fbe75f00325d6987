/*
 * Exercises clock storage under Robolectric. The view model's insert, update and delete pass
 * through its repository to the DAO, and the results are read back from the view model's live
 * lists and from the DAO's widget query. A second test hand-builds a version-1 clock_db file to
 * check that opening the Room database accepts a table laid out like the entity and rejects one
 * whose columns differ. Each test ends by closing the database.
 */
package app.clock.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.brivotro.analogdigital.RoomDataBase.ClockDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.clock.model.ClockItem;
import support.Await;
import viewmodel.ClockViewModel;

@RunWith(RobolectricTestRunner.class)
public class ClockDataTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        Await.closeDatabase();
    }

    @Test
    public void viewModelInsertsUpdatesAndDeletesThroughRepository() {
        ClockViewModel viewModel = new ClockViewModel(app);
        // The sixth argument marks a widget clock and the seventh a digital one. Only Tokyo
        // reaches clockList, and Paris is later checked for isDigital.
        viewModel.insert(new ClockItem("Asia/Tokyo", "Japan", "Tokyo", 0L, "GMT+09:00", true, false));
        viewModel.insert(new ClockItem("Europe/Paris", "France", "Paris", 0L, "GMT+01:00", false, true));

        // allClocks must hold both rows and clockList only the widget row. Each expected size is
        // handed to Await.value as a predicate.
        List<ClockItem> all = Await.value(viewModel.allClocks, list -> list.size() == 2);
        List<ClockItem> widget = Await.value(viewModel.clockList, list -> list.size() == 1);
        assertEquals("Tokyo", widget.get(0).stateOrCity);
        assertEquals(1, viewModel.repository.clockDao.getWidgetClocks().size());

        // Index 1 is Paris, so allClocks is expected in insertion order. The loaded object is
        // edited and handed back to update.
        ClockItem paris = all.get(1);
        paris.stateOrCity = "Lyon";
        paris.fontSize = 30;
        viewModel.update(paris);
        // The updated row must keep its position, carry the new city and font size, and keep
        // isDigital from the insert.
        Await.value(viewModel.allClocks, list -> list.size() == 2 && "Lyon".equals(list.get(1).stateOrCity)
                && list.get(1).fontSize == 30 && list.get(1).isDigital);

        // Deleting Tokyo by id also empties the widget query, because Tokyo was the only widget
        // clock.
        viewModel.delete(all.get(0).id);
        Await.value(viewModel.allClocks, list -> list.size() == 1);
        assertTrue(viewModel.repository.clockDao.getWidgetClocks().isEmpty());

        // DeleteTask is built and called directly instead of through the view model. It deletes by
        // entity, and call() runs on the test thread.
        new ClockRepository.DeleteTask(viewModel.repository.clockDao, paris).call();
        Await.value(viewModel.allClocks, List::isEmpty);
    }

    @Test
    public void schemaCheckAcceptsTheEntityTableAndRejectsDrift() {
        // The first table has a NOT NULL timestamp and a gmt column, and opening it succeeds. The
        // second lacks gmt and leaves timestamp nullable, and Room's check throws
        // IllegalStateException.
        createUnmanagedDatabase("`timestamp` INTEGER NOT NULL, `gmt` TEXT, ");
        ClockDatabase.getInstance(app).getOpenHelper().getWritableDatabase();
        // The database is closed before its file is deleted and rebuilt for the second layout.
        closeDatabase();

        app.deleteDatabase("clock_db");
        createUnmanagedDatabase("`timestamp` INTEGER, ");
        assertThrows(IllegalStateException.class,
                () -> ClockDatabase.getInstance(app).getOpenHelper().getWritableDatabase());
    }

    /** A version-1 database with clock_table but no Room identity, so Room validates its layout. */
    private void createUnmanagedDatabase(String middleColumns) {
        // Writes straight to the file opened under the name clock_db. mkdirs makes the databases
        // directory in case it does not exist yet.
        File file = app.getDatabasePath("clock_db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // middleColumns is spliced in between stateorCity and showaswidget, so each caller sets
        // those columns while the rest of the table stays identical.
        db.execSQL("CREATE TABLE `clock_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timezoneid` TEXT, "
                + "`country` TEXT, `stateorCity` TEXT, " + middleColumns + "`showaswidget` INTEGER NOT NULL, "
                + "`isdigital` INTEGER NOT NULL, `hrformat` INTEGER NOT NULL, `isGMT` INTEGER NOT NULL, "
                + "`textcolor` INTEGER NOT NULL, `dialcolor` INTEGER NOT NULL, `dialNumbercolor` INTEGER NOT NULL, "
                + "`hourhandcolor` INTEGER NOT NULL, `minhandcolor` INTEGER NOT NULL, `sechandcolor` INTEGER NOT NULL, "
                + "`fontstyle` TEXT, `fontsize` INTEGER NOT NULL)");
        // Setting the user version makes the file look as if it was already created at version 1.
        db.setVersion(1);
        db.close();
    }
}
