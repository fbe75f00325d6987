package app.clock.dao;

import com.brivotro.analogdigital.RoomDataBase.ClockDatabase;

import app.clock.model.ClockItem;

import s1.d_2;

import w1.f_2;

public final class ClockUpdateAdapter extends d_2<ClockItem> {
    public ClockUpdateAdapter(ClockDatabase database) {
        super(database);
    }

    /**
     * Binds 19 values: 1 to 18 follow the SET list in column order, and 19 is the WHERE id.
     */
    @Override
    public final void d(f_2 statement, ClockItem clockItem) {
        // The id is also written through SET, so the row keeps the same key when both id bindings
        // agree.
        statement.C(1, clockItem.id);
        String timezoneId = clockItem.timezoneId;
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
        // Must carry the same id as index 1; different values would move the matched row to a new
        // key.
        statement.C(19, clockItem.id);
    }

    /**
     * OR ABORT fails the update on a constraint conflict; an id matching no row updates nothing.
     */
    @Override
    public final String b() {
        return "UPDATE OR ABORT `clock_table` SET `id` = ?,`timezoneid` = ?,`country` = ?,`stateorCity` = ?,`timestamp` = ?,`gmt` = ?,`showaswidget` = ?,`isdigital` = ?,`hrformat` = ?,`isGMT` = ?,`textcolor` = ?,`dialcolor` = ?,`dialNumbercolor` = ?,`hourhandcolor` = ?,`minhandcolor` = ?,`sechandcolor` = ?,`fontstyle` = ?,`fontsize` = ? WHERE `id` = ?";
    }
}
