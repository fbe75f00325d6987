package com.brivotro.analogdigital.RoomDataBase;

import android.content.Context;

import app.clock.dao.ClockDao;
import s1.m_2;

public abstract class ClockDatabase extends m_2 {
    public static ClockDatabase instance;

    // Lazily builds the shared "clock_db" database.
    public static synchronized ClockDatabase getInstance(Context context) {
        ClockDatabase clockDatabase;
        synchronized (ClockDatabase.class) {
            if (instance == null) {
                // Uses the application context so the singleton does not keep an Activity alive.
                Context applicationContext = context.getApplicationContext();
                m_2.a_2 builder = new m_2.a_2<>(applicationContext, ClockDatabase.class, "clock_db");
                builder.i = false;
                builder.j = true;
                instance = (ClockDatabase) builder.b();
            }
            clockDatabase = instance;
        }
        return clockDatabase;
    }

    public abstract ClockDao clockDao();
}
