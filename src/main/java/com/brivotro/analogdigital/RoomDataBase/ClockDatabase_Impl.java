/*
 * Room's concrete implementation of ClockDatabase for a single table, clock_table, at schema
 * version 1. createOpenHelper wires a delegate that creates, validates and opens the schema
 * through the platform open helper. clockDao lazily makes one DAO per database object, and
 * clearAllTables and createInvalidationTracker both act on clock_table alone. The identity hash
 * written into room_master_table has to match the hashes handed to RoomOpenHelper, or opening an
 * existing file fails.
 */
package com.brivotro.analogdigital.RoomDataBase;

import android.content.Context;

import app.clock.dao.ClockDao;
import app.clock.dao.ClockDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class ClockDatabase_Impl extends ClockDatabase {

    /**
     * Volatile so that the unlocked first check in clockDao sees a fully built DAO that another
     * thread published.
     */
    public volatile ClockDaoImpl clockDaoInstance;

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Declares that ClockDao needs no type converters; the map holds exactly one entry.
        HashMap hashMap = new HashMap();
        hashMap.put(ClockDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.brivotro.analogdigital.RoomDataBase.ClockDatabase
    public final ClockDao clockDao() {
        ClockDaoImpl clockDaoImpl;
        // Double-checked locking: once the DAO exists, the fast path skips the lock. The second
        // check inside the lock keeps two threads from building two DAOs.
        if (this.clockDaoInstance != null) {
            return this.clockDaoInstance;
        }
        synchronized (this) {
            if (this.clockDaoInstance == null) {
                this.clockDaoInstance = new ClockDaoImpl(this);
            }
            clockDaoImpl = this.clockDaoInstance;
        }
        return clockDaoImpl;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The argument 1 is the schema version. A file stored at a different version goes through
        // Room's migration path instead of createAllTables.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Column names, types and NOT NULL here must match the column list in
                // onValidateSchema. Any drift makes that check fail.
                db.execSQL("CREATE TABLE IF NOT EXISTS `clock_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timezoneid` TEXT, `country` TEXT, `stateorCity` TEXT, `timestamp` INTEGER NOT NULL, `gmt` TEXT, `showaswidget` INTEGER NOT NULL, `isdigital` INTEGER NOT NULL, `hrformat` INTEGER NOT NULL, `isGMT` INTEGER NOT NULL, `textcolor` INTEGER NOT NULL, `dialcolor` INTEGER NOT NULL, `dialNumbercolor` INTEGER NOT NULL, `hourhandcolor` INTEGER NOT NULL, `minhandcolor` INTEGER NOT NULL, `sechandcolor` INTEGER NOT NULL, `fontstyle` TEXT, `fontsize` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash. On open, RoomOpenHelper checks that the stored
                // value equals one of the two hashes passed below and throws if it does not.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b0a1a654f7be53db0eb19e888ddebcd')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the data table, leaving room_master_table in place. The loop over
                // mCallbacks that follows reads each callback's class and calls no hook.
                db.execSQL("DROP TABLE IF EXISTS `clock_table`");
                ClockDatabase_Impl clockDatabase_Impl = ClockDatabase_Impl.this;
                List<? extends RoomDatabase.Callback> list = clockDatabase_Impl.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        clockDatabase_Impl.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                // As in dropAllTables, the callbacks are visited but no callback method is invoked
                // on creation.
                ClockDatabase_Impl clockDatabase_Impl = ClockDatabase_Impl.this;
                List<? extends RoomDatabase.Callback> list = clockDatabase_Impl.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        clockDatabase_Impl.mCallbacks.get(i).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is assigned before internalInitInvalidationTracker(db) and the callbacks run.
                ClockDatabase_Impl.this.mDatabase = db;
                // Starts tracking writes to clock_table on this connection so that observers can
                // be told when it changes.
                ClockDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> list = ClockDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Registered callbacks receive onOpen only after the invalidation tracker
                        // is ready.
                        ClockDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The initial capacity of 18 matches the eighteen columns listed below.
                HashMap hashMap = new HashMap(18);
                // id is the only column whose primary-key position is 1, matching its PRIMARY KEY.
                // The third argument mirrors NOT NULL in the CREATE statement.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("timezoneid", new TableInfo.Column("timezoneid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("stateorCity", new TableInfo.Column("stateorCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("gmt", new TableInfo.Column("gmt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("showaswidget", new TableInfo.Column("showaswidget", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("isdigital", new TableInfo.Column("isdigital", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("hrformat", new TableInfo.Column("hrformat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("isGMT", new TableInfo.Column("isGMT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("textcolor", new TableInfo.Column("textcolor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("dialcolor", new TableInfo.Column("dialcolor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("dialNumbercolor", new TableInfo.Column("dialNumbercolor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("hourhandcolor", new TableInfo.Column("hourhandcolor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("minhandcolor", new TableInfo.Column("minhandcolor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("sechandcolor", new TableInfo.Column("sechandcolor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("fontstyle", new TableInfo.Column("fontstyle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("fontsize", new TableInfo.Column("fontsize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The two empty sets declare no foreign keys and no indices, so an index or
                // foreign key on the stored table makes the comparison fail.
                TableInfo expected = new TableInfo("clock_table", hashMap, new HashSet(0), new HashSet(0));
                // Reads the live schema of clock_table from the database so it can be compared
                // with the expected one.
                TableInfo found = TableInfo.read(db, "clock_table");
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // A false result carries both schemas in its message, which Room reports when
                // validation fails.
                return new RoomOpenHelper.ValidationResult(false, "clock_table(com.soundpass.bandmake.Models.ClockModel).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "2b0a1a654f7be53db0eb19e888ddebcd", "d6e733b0410dcdebff727443f6196486");
        // The platform helper needs a context. Without one, creation fails with
        // IllegalArgumentException before any database file is touched.
        Context context = configuration.context;
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final void clearAllTables() {
        // Gets the writable database first, then deletes all rows inside a Room transaction.
        // Because endTransaction runs in finally, the delete commits only if
        // setTransactionSuccessful was reached and is rolled back otherwise.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `clock_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, so only writes to clock_table are tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "clock_table");
    }
}
