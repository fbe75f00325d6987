/*
 * Room database holding clock entries, reached through one shared instance that getInstance
 * creates on first use and that exposes the clock DAO.
 */
package com.brivotro.analogdigital.RoomDataBase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.clock.dao.ClockDao;

public abstract class ClockDatabase extends RoomDatabase {
    public static ClockDatabase instance;

    // Lazily builds the shared "clock_db" database.
    public static synchronized ClockDatabase getInstance(Context context) {
        ClockDatabase clockDatabase;
        synchronized (ClockDatabase.class) {
            if (instance == null) {
                Context applicationContext = context.getApplicationContext();
                // The application context keeps the singleton from holding an Activity.
                // Main-thread queries are allowed, so DAO calls may run on the UI thread.
                instance = Room.databaseBuilder(applicationContext, ClockDatabase.class, "clock_db")
                        .allowMainThreadQueries().build();
            }
            clockDatabase = instance;
        }
        return clockDatabase;
    }

    public abstract ClockDao clockDao();
}
