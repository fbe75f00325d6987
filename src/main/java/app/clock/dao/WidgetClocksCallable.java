package app.clock.dao;

import android.database.Cursor;

import app.clock.model.ClockItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import s1.o_2;

import u1.b_2;

/**
 * Same mapping as AllClocksCallable, applied to whatever statement it is given; ClockDaoImpl
 * passes the showaswidget=1 query.
 */
public final class WidgetClocksCallable implements Callable {
    public final o_2 statement;
    public final ClockDaoImpl dao;

    public WidgetClocksCallable(final ClockDaoImpl dao, final o_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        String timezoneId;
        String stateOrCity;
        String gmt;
        // The cursor is closed in the finally block even when mapping a row throws.
        final Cursor cursor = this.dao.database.i(this.statement);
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
            // Sized to the row count; no matching rows yields an empty list, never null.
            final ArrayList<ClockItem> list = new ArrayList<ClockItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Text columns are checked for NULL first so a NULL value stays null in the item.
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
                // Only seven fields go through the constructor; id and the style fields are set
                // afterwards from the row.
                final ClockItem clockItem = new ClockItem(timezoneId, country, stateOrCity, timestamp, gmt, cursor.getInt(showAsWidgetIndex) != 0, cursor.getInt(isDigitalIndex) != 0);
                clockItem.id = cursor.getInt(idIndex);
                // Any nonzero stored value reads as true, matching the 1 or 0 the adapters write.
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
        }
    }

    /**
     * f() is reached only from here, so repeated call() runs share one statement.
     */
    @Override
    public final void finalize() {
        this.statement.f();
    }
}
