/*
 * Overwrites every column of the clock_table row whose id matches a ClockItem. ClockDaoImpl.update
 * acquires the statement, calls bind, executes it and releases it, all inside one transaction.
 * bind fills 19 placeholders: 1 to 18 are the SET list in column order and 19 is the WHERE id.
 */
package app.clock.dao;

import com.brivotro.analogdigital.RoomDataBase.ClockDatabase;

import app.clock.model.ClockItem;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClockUpdateAdapter extends EntityDeletionOrUpdateAdapter<ClockItem> {
    public ClockUpdateAdapter(ClockDatabase database) {
        super(database);
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, ClockItem clockItem) {
        // Sets id to the value it already has, because index 19 binds the same clockItem.id: id 4
        // gives SET id = 4 ... WHERE id = 4.
        statement.bindLong(1, clockItem.id);
        String timezoneId = clockItem.timezoneId;
        if (timezoneId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, timezoneId);
        }
        String country = clockItem.country;
        if (country == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, country);
        }
        String stateOrCity = clockItem.stateOrCity;
        if (stateOrCity == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, stateOrCity);
        }
        statement.bindLong(5, clockItem.timestamp);
        String gmt = clockItem.gmt;
        if (gmt == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, gmt);
        }
        // Stored as 1 or 0, matching the insert adapter.
        statement.bindLong(7, clockItem.showAsWidget ? 1L : 0L);
        statement.bindLong(8, clockItem.isDigital ? 1L : 0L);
        statement.bindLong(9, clockItem.hrFormat ? 1L : 0L);
        statement.bindLong(10, clockItem.isGMT ? 1L : 0L);
        statement.bindLong(11, clockItem.textColor);
        statement.bindLong(12, clockItem.dialColor);
        statement.bindLong(13, clockItem.dialNumberColor);
        statement.bindLong(14, clockItem.hourHandColor);
        statement.bindLong(15, clockItem.minHandColor);
        statement.bindLong(16, clockItem.secHandColor);
        String fontStyle = clockItem.fontStyle;
        if (fontStyle == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, fontStyle);
        }
        statement.bindLong(18, clockItem.fontSize);
        // The WHERE key; it must stay last to match the final placeholder of createQuery.
        statement.bindLong(19, clockItem.id);
    }

    @Override
    protected final String createQuery() {
        // OR ABORT throws on a constraint violation; a WHERE id with no matching row is not an
        // error and updates nothing.
        return "UPDATE OR ABORT `clock_table` SET `id` = ?,`timezoneid` = ?,`country` = ?,`stateorCity` = ?,`timestamp` = ?,`gmt` = ?,`showaswidget` = ?,`isdigital` = ?,`hrformat` = ?,`isGMT` = ?,`textcolor` = ?,`dialcolor` = ?,`dialNumbercolor` = ?,`hourhandcolor` = ?,`minhandcolor` = ?,`sechandcolor` = ?,`fontstyle` = ?,`fontsize` = ? WHERE `id` = ?";
    }
}
