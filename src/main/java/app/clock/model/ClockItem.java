/*
 * Plain mutable record of one clock's zone, place, time and display style, and being Serializable
 * it can be put in a Bundle or Intent extra. The short constructor sets only zone, place, time and
 * mode, leaving the style fields at Java defaults (false, 0, null); the long one chains to it and
 * then sets the style.
 */
package app.clock.model;

import java.io.Serializable;

/**
 * One row of clock_table; field order follows the columns ClockDatabase_Impl creates.
 */
public class ClockItem implements Serializable {
    /**
     * id is set by neither constructor and starts at 0.
     */
    public int id;
    public String timezoneId;
    public String country;
    public String stateOrCity;
    public long timestamp;
    public String gmt;
    public boolean showAsWidget;
    public boolean isDigital;
    public boolean hrFormat;
    public boolean isGMT;
    /**
     * Colours and fontSize stay 0, and fontStyle stays null, when the short constructor is used.
     */
    public int textColor;
    public int dialColor;
    public int dialNumberColor;
    public int hourHandColor;
    public int minHandColor;
    public int secHandColor;
    public String fontStyle;
    public int fontSize;
    /** Not stored: marks the row in the meeting page's select mode. */
    public boolean selected;

    public ClockItem(String timezoneId, String country, String stateOrCity, long timestamp, String gmt,
                     boolean showAsWidget, boolean isDigital) {
        this.timezoneId = timezoneId;
        this.country = country;
        this.stateOrCity = stateOrCity;
        this.timestamp = timestamp;
        this.gmt = gmt;
        this.showAsWidget = showAsWidget;
        this.isDigital = isDigital;
    }

    /**
     * Chaining keeps the seven shared assignments in one place.
     */
    public ClockItem(String timezoneId, String country, String stateOrCity, long timestamp, String gmt,
                     boolean showAsWidget, boolean isDigital, boolean hrFormat, boolean isGMT, int textColor,
                     int dialColor, int dialNumberColor, int hourHandColor, int minHandColor, int secHandColor,
                     String fontStyle, int fontSize) {
        this(timezoneId, country, stateOrCity, timestamp, gmt, showAsWidget, isDigital);
        this.hrFormat = hrFormat;
        this.isGMT = isGMT;
        this.textColor = textColor;
        this.dialColor = dialColor;
        this.dialNumberColor = dialNumberColor;
        this.hourHandColor = hourHandColor;
        this.minHandColor = minHandColor;
        this.secHandColor = secHandColor;
        this.fontStyle = fontStyle;
        this.fontSize = fontSize;
    }
}
