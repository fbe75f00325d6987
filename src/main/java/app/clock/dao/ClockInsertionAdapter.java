package app.clock.dao;

import com.brivotro.analogdigital.RoomDataBase.ClockDatabase;

import app.clock.model.ClockItem;

import s1.e_2;

import w1.f_2;

public final class ClockInsertionAdapter extends e_2 {
    public ClockInsertionAdapter(ClockDatabase database) {
        super(database);
    }

    /**
     * Binds one ClockItem to the 18 placeholders of b(); each index must match its column's
     * position in the INSERT column list.
     */
    @Override
    public final void d(f_2 statement, Object entity) {
        ClockItem clockItem = (ClockItem) entity;
        statement.C(1, clockItem.id);
        String timezoneId = clockItem.timezoneId;
        // A null string is bound as SQL NULL; every text column follows this pattern.
        if (timezoneId == null) {
            statement.r(2);
        } else {
            statement.i(2, timezoneId);
        }
        String country = clockItem.country;
        if (country == null) {
            statement.r(3);
        } else {
            statement.i(3, country);
        }
        String stateOrCity = clockItem.stateOrCity;
        if (stateOrCity == null) {
            statement.r(4);
        } else {
            statement.i(4, stateOrCity);
        }
        statement.C(5, clockItem.timestamp);
        String gmt = clockItem.gmt;
        if (gmt == null) {
            statement.r(6);
        } else {
            statement.i(6, gmt);
        }
        // Booleans are stored as 1 or 0; the readers treat any nonzero value as true.
        statement.C(7, clockItem.showAsWidget ? 1L : 0L);
        statement.C(8, clockItem.isDigital ? 1L : 0L);
        statement.C(9, clockItem.hrFormat ? 1L : 0L);
        statement.C(10, clockItem.isGMT ? 1L : 0L);
        statement.C(11, clockItem.textColor);
        statement.C(12, clockItem.dialColor);
        statement.C(13, clockItem.dialNumberColor);
        statement.C(14, clockItem.hourHandColor);
        statement.C(15, clockItem.minHandColor);
        statement.C(16, clockItem.secHandColor);
        String fontStyle = clockItem.fontStyle;
        if (fontStyle == null) {
            statement.r(17);
        } else {
            statement.i(17, fontStyle);
        }
        statement.C(18, clockItem.fontSize);
    }

    /**
     * nullif(?, 0) turns an id of 0 into NULL, so an item whose id is still 0 never stores 0 as
     * its id. OR ABORT makes a constraint conflict fail this statement.
     */
    @Override
    public final String b() {
        return "INSERT OR ABORT INTO `clock_table` (`id`,`timezoneid`,`country`,`stateorCity`,`timestamp`,`gmt`,`showaswidget`,`isdigital`,`hrformat`,`isGMT`,`textcolor`,`dialcolor`,`dialNumbercolor`,`hourhandcolor`,`minhandcolor`,`sechandcolor`,`fontstyle`,`fontsize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
