/*
 * Implements ClockDao over a RoomDatabase with four statement adapters that the constructor builds
 * once and each write reuses. Reads take two forms: getWidgetClocks runs its query now and returns
 * a list, while getAllClocks and getWidgetClocksLive hand a query to a callable that Room's
 * invalidation tracker re-runs whenever clock_table changes. The cursor-to-ClockItem mapping is
 * written out here and in both callables, and the binding in the insert and update adapters, so a
 * column change has to be repeated in every copy.
 */
package app.clock.dao;

import android.database.Cursor;

import com.brivotro.analogdigital.RoomDataBase.ClockDatabase;

import app.clock.model.ClockItem;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every write follows one order: assertNotSuspendingTransaction, beginTransaction, the statement,
 * setTransactionSuccessful, then endTransaction in finally. setTransactionSuccessful is skipped
 * when the statement throws, while endTransaction always runs.
 */
public final class ClockDaoImpl implements ClockDao {
    /**
     * Also read by AllClocksCallable and WidgetClocksCallable through their dao reference.
     */
    public final RoomDatabase database;
    public final ClockDeleteByIdQuery deleteByIdAdapter;
    public final ClockDeletionAdapter deleteAdapter;
    public final ClockInsertionAdapter insertAdapter;
    public final ClockUpdateAdapter updateAdapter;

    /**
     * ClockDatabase is stored as the RoomDatabase field; each adapter is tied to that same
     * database.
     */
    public ClockDaoImpl(final ClockDatabase database) {
        this.database = database;
        this.insertAdapter = new ClockInsertionAdapter(database);
        this.deleteAdapter = new ClockDeletionAdapter(database);
        this.updateAdapter = new ClockUpdateAdapter(database);
        this.deleteByIdAdapter = new ClockDeleteByIdQuery(database);
    }

    @Override
    public final void delete(final ClockItem clockItem) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final ClockDeletionAdapter deleteAdapter = this.deleteAdapter;
            // The shared statement is handed out when free and a new one compiled when it is in
            // use; release in the finally frees it even if bind or execute throws.
            final SupportSQLiteStatement statement = deleteAdapter.acquire();
            try {
                deleteAdapter.bind(statement, clockItem);
                // The affected row count is dropped, so an item whose id matches no row deletes
                // nothing and raises no error.
                statement.executeUpdateDelete();
            }
            finally {
                deleteAdapter.release(statement);
            }
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void deleteById(final int id) {
        this.database.assertNotSuspendingTransaction();
        // Unlike delete, the statement is acquired and its id bound before the transaction starts,
        // and released after endTransaction in the same finally.
        final SharedSQLiteStatement deleteByIdAdapter = this.deleteByIdAdapter;
        final SupportSQLiteStatement statement = deleteByIdAdapter.acquire();
        // Placeholder 1 of DELETE FROM clock_table WHERE id= ?; id 7 deletes the row with id 7, or
        // nothing if none exists.
        statement.bindLong(1, id);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            deleteByIdAdapter.release(statement);
        }
    }

    @Override
    public final LiveData<List<ClockItem>> getAllClocks() {
        // Each call makes a new LiveData and a new query, which the callable keeps; listing
        // clock_table means any committed write to it makes Room re-run the callable, and false
        // means that run is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[] { "clock_table" }, false, new AllClocksCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM clock_table", 0)));
    }

    @Override
    public final ArrayList getWidgetClocks() {
        // Acquired before the assertion and released in the finally below after the cursor closes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM clock_table WHERE showaswidget=1", 0);
        this.database.assertNotSuspendingTransaction();
        // Runs on the caller's thread and returns a one-time snapshot that does not follow later
        // changes.
        final Cursor cursor = this.database.query(query);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int timezoneIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezoneid");
            final int countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country");
            final int stateOrCityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stateorCity");
            final int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int gmtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gmt");
            final int showAsWidgetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showaswidget");
            final int isDigitalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isdigital");
            final int hrFormatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hrformat");
            final int isGMTIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isGMT");
            final int textColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "textcolor");
            final int dialColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dialcolor");
            final int dialNumberColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dialNumbercolor");
            final int hourHandColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hourhandcolor");
            final int minHandColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minhandcolor");
            final int secHandColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sechandcolor");
            final int fontStyleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontstyle");
            final int fontSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fontsize");
            // An empty result gives an empty list; the loop below matches the callables' row
            // mapping field for field.
            final ArrayList<ClockItem> list = new ArrayList<ClockItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                String timezoneId;
                if (cursor.isNull(timezoneIdIndex)) {
                    timezoneId = null;
                }
                else {
                    timezoneId = cursor.getString(timezoneIdIndex);
                }
                String country;
                if (cursor.isNull(countryIndex)) {
                    country = null;
                }
                else {
                    country = cursor.getString(countryIndex);
                }
                String stateOrCity;
                if (cursor.isNull(stateOrCityIndex)) {
                    stateOrCity = null;
                }
                else {
                    stateOrCity = cursor.getString(stateOrCityIndex);
                }
                final long timestamp = cursor.getLong(timestampIndex);
                String gmt;
                if (cursor.isNull(gmtIndex)) {
                    gmt = null;
                }
                else {
                    gmt = cursor.getString(gmtIndex);
                }
                // Flags are nonzero-means-true; the WHERE clause selects only showaswidget=1,
                // which is what the adapters store for true.
                final ClockItem clockItem = new ClockItem(timezoneId, country, stateOrCity, timestamp, gmt, cursor.getInt(showAsWidgetIndex) != 0, cursor.getInt(isDigitalIndex) != 0);
                clockItem.id = cursor.getInt(idIndex);
                clockItem.hrFormat = (cursor.getInt(hrFormatIndex) != 0);
                clockItem.isGMT = (cursor.getInt(isGMTIndex) != 0);
                clockItem.textColor = cursor.getInt(textColorIndex);
                clockItem.dialColor = cursor.getInt(dialColorIndex);
                clockItem.dialNumberColor = cursor.getInt(dialNumberColorIndex);
                clockItem.hourHandColor = cursor.getInt(hourHandColorIndex);
                clockItem.minHandColor = cursor.getInt(minHandColorIndex);
                clockItem.secHandColor = cursor.getInt(secHandColorIndex);
                String fontStyle;
                if (cursor.isNull(fontStyleIndex)) {
                    fontStyle = null;
                }
                else {
                    fontStyle = cursor.getString(fontStyleIndex);
                }
                clockItem.fontStyle = fontStyle;
                clockItem.fontSize = cursor.getInt(fontSizeIndex);
                list.add(clockItem);
            }
            return list;
        }
        finally {
            // Cursor first, then the query, both also on an exception from a column lookup.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final LiveData<List<ClockItem>> getWidgetClocksLive() {
        // Same shape as getAllClocks with the showaswidget=1 filter; still invalidated by any
        // clock_table write, even one to a row that is not a widget.
        return this.database.getInvalidationTracker().createLiveData(new String[] { "clock_table" }, false, new WidgetClocksCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM clock_table WHERE showaswidget=1", 0)));
    }

    @Override
    public final void insert(final ClockItem clockItem) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // EntityInsertionAdapter.insert acquires, binds, executes and releases its statement
            // itself, so no acquire or release appears here.
            this.insertAdapter.insert(clockItem);
            // Skipped if the insert throws, for example on an id conflict under INSERT OR ABORT,
            // so endTransaction rolls back.
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void update(final ClockItem clockItem) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final ClockUpdateAdapter updateAdapter = this.updateAdapter;
            final SupportSQLiteStatement statement = updateAdapter.acquire();
            try {
                updateAdapter.bind(statement, clockItem);
                // Rows affected are ignored; an item whose id is not in the table changes nothing.
                statement.executeUpdateDelete();
            }
            finally {
                updateAdapter.release(statement);
            }
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
}
