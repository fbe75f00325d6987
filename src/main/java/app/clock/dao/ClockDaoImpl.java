package app.clock.dao;

import android.database.Cursor;

import com.brivotro.analogdigital.RoomDataBase.ClockDatabase;

import app.clock.model.ClockItem;

import java.util.ArrayList;

import s1.m_2;
import s1.o_2;
import s1.p_2;
import s1.s_2;

import u1.b_2;

import w1.f_2;

/**
 * Every write follows one order: b(), c(), the statement, j(), then g() in finally. j() is skipped
 * when the statement throws, while g() always runs.
 */
public final class ClockDaoImpl implements ClockDao {
    public final m_2 database;
    public final ClockDeleteByIdQuery deleteByIdAdapter;
    public final ClockDeletionAdapter deleteAdapter;
    public final ClockInsertionAdapter insertAdapter;
    public final ClockUpdateAdapter updateAdapter;

    public ClockDaoImpl(final ClockDatabase database) {
        this.database = database;
        this.insertAdapter = new ClockInsertionAdapter(database);
        this.deleteAdapter = new ClockDeletionAdapter(database);
        this.updateAdapter = new ClockUpdateAdapter(database);
        this.deleteByIdAdapter = new ClockDeleteByIdQuery(database);
    }

    @Override
    public final void delete(final ClockItem clockItem) {
        this.database.b();
        this.database.c();
        try {
            final ClockDeletionAdapter deleteAdapter = this.deleteAdapter;
            final f_2 statement = deleteAdapter.a();
            try {
                deleteAdapter.d(statement, clockItem);
                statement.m();
            }
            finally {
                deleteAdapter.c(statement);
            }
            this.database.j();
        }
        finally {
            this.database.g();
        }
    }

    @Override
    public final void deleteById(final int id) {
        this.database.b();
        final s_2 deleteByIdAdapter = this.deleteByIdAdapter;
        final f_2 statement = deleteByIdAdapter.a();
        statement.C(1, id);
        this.database.c();
        try {
            statement.m();
            this.database.j();
        }
        finally {
            this.database.g();
            deleteByIdAdapter.c(statement);
        }
    }

    @Override
    public final p_2 getAllClocks() {
        return this.database.e.b(new String[] { "clock_table" }, new AllClocksCallable(this, o_2.c(0, "SELECT * FROM clock_table")));
    }

    @Override
    public final ArrayList getWidgetClocks() {
        // Matches only rows whose flag is stored as exactly 1, which is what the adapters write
        // for true.
        final o_2 query = o_2.c(0, "SELECT * FROM clock_table WHERE showaswidget=1");
        this.database.b();
        final Cursor cursor = this.database.i(query);
        try {
            final int idIndex = b_2.a(cursor, "id");
            final int timezoneIdIndex = b_2.a(cursor, "timezoneid");
            final int countryIndex = b_2.a(cursor, "country");
            final int stateOrCityIndex = b_2.a(cursor, "stateorCity");
            final int timestampIndex = b_2.a(cursor, "timestamp");
            final int gmtIndex = b_2.a(cursor, "gmt");
            final int showAsWidgetIndex = b_2.a(cursor, "showaswidget");
            final int isDigitalIndex = b_2.a(cursor, "isdigital");
            final int hrFormatIndex = b_2.a(cursor, "hrformat");
            final int isGMTIndex = b_2.a(cursor, "isGMT");
            final int textColorIndex = b_2.a(cursor, "textcolor");
            final int dialColorIndex = b_2.a(cursor, "dialcolor");
            final int dialNumberColorIndex = b_2.a(cursor, "dialNumbercolor");
            final int hourHandColorIndex = b_2.a(cursor, "hourhandcolor");
            final int minHandColorIndex = b_2.a(cursor, "minhandcolor");
            final int secHandColorIndex = b_2.a(cursor, "sechandcolor");
            final int fontStyleIndex = b_2.a(cursor, "fontstyle");
            final int fontSizeIndex = b_2.a(cursor, "fontsize");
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
            cursor.close();
            query.f();
        }
    }

    @Override
    public final p_2 getWidgetClocksLive() {
        return this.database.e.b(new String[] { "clock_table" }, new WidgetClocksCallable(this, o_2.c(0, "SELECT * FROM clock_table WHERE showaswidget=1")));
    }

    @Override
    public final void insert(final ClockItem clockItem) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.e(clockItem);
            this.database.j();
        }
        finally {
            this.database.g();
        }
    }

    @Override
    public final void update(final ClockItem clockItem) {
        this.database.b();
        this.database.c();
        try {
            final ClockUpdateAdapter updateAdapter = this.updateAdapter;
            final f_2 statement = updateAdapter.a();
            try {
                updateAdapter.d(statement, clockItem);
                statement.m();
            }
            finally {
                updateAdapter.c(statement);
            }
            this.database.j();
        }
        finally {
            this.database.g();
        }
    }
}
