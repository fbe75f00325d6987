/*
 * Loads every row that its query returns from clock_table into a list of ClockItem, and serves as
 * the compute function of the LiveData built by ClockDaoImpl.getAllClocks. call() runs the held
 * query on the dao's database, looks up each column index by name once, then walks the cursor
 * turning one row into one ClockItem. The cursor is closed on every exit from call(), but the
 * query is kept, so each time Room's invalidation tracker recomputes the LiveData the same
 * statement runs again.
 */
package app.clock.dao;

import android.database.Cursor;

import app.clock.model.ClockItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

public final class AllClocksCallable implements Callable {
    /**
     * Created by RoomSQLiteQuery.acquire in getAllClocks with no bound arguments; this callable
     * keeps it for its whole life.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Used only for its database field.
     */
    public final ClockDaoImpl dao;

    public AllClocksCallable(final ClockDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Declared outside the loop and reassigned on every row; each branch below assigns them,
        // so no value carries over from the previous row.
        String timezoneId;
        String stateOrCity;
        String gmt;
        final Cursor cursor = this.dao.database.query(this.statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing, so a
            // column dropped or renamed in the table fails here before any row is read.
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
            // Sized to the row count; a table with no rows yields an empty list, never null.
            final ArrayList<ClockItem> list = new ArrayList<ClockItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The text columns and fontstyle keep SQL NULL as Java null; the numeric columns
                // are read without a null check.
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
                if (cursor.isNull(stateOrCityIndex)) {
                    stateOrCity = null;
                }
                else {
                    stateOrCity = cursor.getString(stateOrCityIndex);
                }
                final long timestamp = cursor.getLong(timestampIndex);
                if (cursor.isNull(gmtIndex)) {
                    gmt = null;
                }
                else {
                    gmt = cursor.getString(gmtIndex);
                }
                // The first seven values go through the constructor and the rest are set
                // afterwards; integer flags become booleans by != 0, so a stored 1 or even 2 reads
                // as true and only 0 reads as false.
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
            // Only the cursor is closed; the statement must survive for the next recompute.
            cursor.close();
        }
    }

    /**
     * release() is reached only from here, so the statement outlives every call() of this callable.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
