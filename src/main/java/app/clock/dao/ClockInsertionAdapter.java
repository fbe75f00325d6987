/*
 * Turns one ClockItem into a new clock_table row. createQuery gives an INSERT naming all 18
 * columns, bind fills the placeholders from the item, and EntityInsertionAdapter.insert, called
 * inside ClockDaoImpl.insert's transaction, acquires, binds, executes and releases the statement.
 */
package app.clock.dao;

import com.brivotro.analogdigital.RoomDataBase.ClockDatabase;

import app.clock.model.ClockItem;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClockInsertionAdapter extends EntityInsertionAdapter<ClockItem> {
    public ClockInsertionAdapter(ClockDatabase database) {
        super(database);
    }

    /**
     * Binds one ClockItem to the 18 placeholders of createQuery(); each index must match its
     * column's position in the INSERT column list.
     */
    @Override
    protected final void bind(SupportSQLiteStatement statement, ClockItem clockItem) {
        // Bound as given, but the SQL wraps this placeholder in nullif(?, 0): id 0 is inserted as
        // NULL, while id 5 is inserted as 5.
        statement.bindLong(1, clockItem.id);
        String timezoneId = clockItem.timezoneId;
        // Null text fields go through bindNull because bindString rejects null.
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
        // Booleans are stored as exactly 1 or 0, which the showaswidget=1 filter in ClockDaoImpl
        // depends on.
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
    }

    @Override
    protected final String createQuery() {
        // OR ABORT makes a constraint conflict, such as an id already in the table, throw;
        // ClockDaoImpl.insert then skips setTransactionSuccessful and the transaction is rolled
        // back.
        return "INSERT OR ABORT INTO `clock_table` (`id`,`timezoneid`,`country`,`stateorCity`,`timestamp`,`gmt`,`showaswidget`,`isdigital`,`hrformat`,`isGMT`,`textcolor`,`dialcolor`,`dialNumbercolor`,`hourhandcolor`,`minhandcolor`,`sechandcolor`,`fontstyle`,`fontsize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
