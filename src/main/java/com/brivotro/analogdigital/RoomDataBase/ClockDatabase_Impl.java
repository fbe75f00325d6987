package com.brivotro.analogdigital.RoomDataBase;

import android.content.Context;

import app.clock.dao.ClockDao;
import app.clock.dao.ClockDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import s1.i_2;
import s1.m_2;
import s1.n_2;

import u1.d_2;

/**
 * Creates clock_table and checks its layout each time the database opens.
 */
public final class ClockDatabase_Impl extends ClockDatabase {

    /**
     * Volatile so that the unlocked read in clockDao sees a fully built instance.
     */
    public volatile ClockDaoImpl clockDaoInstance;

    @Override // s1.m_2
    public final Map<Class<?>, List<Class<?>>> f() {
        HashMap hashMap = new HashMap();
        hashMap.put(ClockDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.brivotro.analogdigital.RoomDataBase.ClockDatabase
    public final ClockDao clockDao() {
        ClockDaoImpl clockDaoImpl;
        // Fast path skips the lock once the DAO exists. The locked recheck stops two threads from
        // creating two DAOs.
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

    @Override // s1.m_2
    public final w1.c_2 e(s1.b_2 configuration) {
        n_2 openHelper = new n_2(configuration, new n_2.a_2(1) {
            @Override // s1.n_2.a_2
            public final void a(x1.a_2 db) {
                // Column names, types and NOT NULL here must match the column list in g. Any drift
                // makes that check fail.
                db.h("CREATE TABLE IF NOT EXISTS `clock_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timezoneid` TEXT, `country` TEXT, `stateorCity` TEXT, `timestamp` INTEGER NOT NULL, `gmt` TEXT, `showaswidget` INTEGER NOT NULL, `isdigital` INTEGER NOT NULL, `hrformat` INTEGER NOT NULL, `isGMT` INTEGER NOT NULL, `textcolor` INTEGER NOT NULL, `dialcolor` INTEGER NOT NULL, `dialNumbercolor` INTEGER NOT NULL, `hourhandcolor` INTEGER NOT NULL, `minhandcolor` INTEGER NOT NULL, `sechandcolor` INTEGER NOT NULL, `fontstyle` TEXT, `fontsize` INTEGER NOT NULL)");
                db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to the open helper below; it is
                // stored in row id 42.
                db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b0a1a654f7be53db0eb19e888ddebcd')");
            }

            @Override // s1.n_2.a_2
            public final void b(x1.a_2 db) {
                // Drops clock_table and every row in it.
                db.h("DROP TABLE IF EXISTS `clock_table`");
                ClockDatabase_Impl clockDatabase_Impl = ClockDatabase_Impl.this;
                List<m_2.b_2> list = clockDatabase_Impl.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        clockDatabase_Impl.g.get(i).getClass();
                    }
                }
            }

            @Override // s1.n_2.a_2
            public final void c() {
                ClockDatabase_Impl clockDatabase_Impl = ClockDatabase_Impl.this;
                List<m_2.b_2> list = clockDatabase_Impl.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        clockDatabase_Impl.g.get(i).getClass();
                    }
                }
            }

            @Override // s1.n_2.a_2
            public final void d(x1.a_2 db) {
                // Field a is assigned before h(db) and the callbacks in g run.
                ClockDatabase_Impl.this.a = db;
                ClockDatabase_Impl.this.h(db);
                List<m_2.b_2> list = ClockDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ClockDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override // s1.n_2.a_2
            public final void e() {
            }

            @Override // s1.n_2.a_2
            public final void f(x1.a_2 db) {
                u1.c_2.a(db);
            }

            @Override // s1.n_2.a_2
            public final n_2.b_2 g(x1.a_2 db) {
                // Capacity 18 matches the 18 columns of clock_table.
                HashMap hashMap = new HashMap(18);
                // id is the only column whose first argument is 1, matching its PRIMARY KEY. The
                // last argument mirrors NOT NULL in the CREATE statement.
                hashMap.put("id", new d_2.a_2(1, 1, "id", "INTEGER", null, true));
                hashMap.put("timezoneid", new d_2.a_2(0, 1, "timezoneid", "TEXT", null, false));
                hashMap.put("country", new d_2.a_2(0, 1, "country", "TEXT", null, false));
                hashMap.put("stateorCity", new d_2.a_2(0, 1, "stateorCity", "TEXT", null, false));
                hashMap.put("timestamp", new d_2.a_2(0, 1, "timestamp", "INTEGER", null, true));
                hashMap.put("gmt", new d_2.a_2(0, 1, "gmt", "TEXT", null, false));
                hashMap.put("showaswidget", new d_2.a_2(0, 1, "showaswidget", "INTEGER", null, true));
                hashMap.put("isdigital", new d_2.a_2(0, 1, "isdigital", "INTEGER", null, true));
                hashMap.put("hrformat", new d_2.a_2(0, 1, "hrformat", "INTEGER", null, true));
                hashMap.put("isGMT", new d_2.a_2(0, 1, "isGMT", "INTEGER", null, true));
                hashMap.put("textcolor", new d_2.a_2(0, 1, "textcolor", "INTEGER", null, true));
                hashMap.put("dialcolor", new d_2.a_2(0, 1, "dialcolor", "INTEGER", null, true));
                hashMap.put("dialNumbercolor", new d_2.a_2(0, 1, "dialNumbercolor", "INTEGER", null, true));
                hashMap.put("hourhandcolor", new d_2.a_2(0, 1, "hourhandcolor", "INTEGER", null, true));
                hashMap.put("minhandcolor", new d_2.a_2(0, 1, "minhandcolor", "INTEGER", null, true));
                hashMap.put("sechandcolor", new d_2.a_2(0, 1, "sechandcolor", "INTEGER", null, true));
                hashMap.put("fontstyle", new d_2.a_2(0, 1, "fontstyle", "TEXT", null, false));
                hashMap.put("fontsize", new d_2.a_2(0, 1, "fontsize", "INTEGER", null, true));
                d_2 expected = new d_2("clock_table", hashMap, new HashSet(0), new HashSet(0));
                d_2 found = d_2.a(db, "clock_table");
                // Passes only when the live table equals the expected layout. Otherwise the
                // message prints both layouts for comparison.
                if (expected.equals(found)) {
                    return new n_2.b_2(null, true);
                }
                return new n_2.b_2("clock_table(com.soundpass.bandmake.Models.ClockModel).\n Expected:\n" + expected + "\n Found:\n" + found, false);
            }
        }, "2b0a1a654f7be53db0eb19e888ddebcd", "d6e733b0410dcdebff727443f6196486");
        Context context = configuration.b;
        // A null context in the configuration throws IllegalArgumentException.
        if (context != null) {
            return configuration.a.a(new w1.c_2.b_2(context, configuration.c, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // s1.m_2
    public final i_2 d() {
        // clock_table is the only table listed here.
        return new i_2(this, new HashMap(0), new HashMap(0), "clock_table");
    }
}
