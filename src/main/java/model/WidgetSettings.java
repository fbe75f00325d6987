/*
 * A plain holder for one single-clock widget's look, filled by its constructor and turned to and
 * from JSON by Gson through its public fields. Gson matches fields by name, so renaming a field
 * drops that value from settings already saved.
 */
package model;

/** One single-clock widget's settings, saved as JSON by its editor. */
public class WidgetSettings {
    public boolean digital;
    public boolean twentyFourHour;
    public boolean showDate;
    /**
     * A zone id, handed as it stands to the clock and date views' setTimeZone and to the analog
     * renderer.
     */
    public String timezone;
    public String cityName;
    public int bgColor;
    public int textColor;
    public int dialColor;
    public int dialNumberColor;
    public int hourColor;
    public int minColor;
    public int secondColor;
    public String fontName;
    /**
     * Given in sp. buildViews uses it for the date and city and adds 7 for the time text.
     */
    public int fontSize;

    public WidgetSettings(boolean digital, boolean twentyFourHour, boolean showDate, String timezone, String cityName,
                          int bgColor, int textColor, int dialColor, int dialNumberColor, int hourColor, int minColor,
                          int secondColor, String fontName, int fontSize) {
        this.digital = digital;
        this.twentyFourHour = twentyFourHour;
        this.showDate = showDate;
        this.timezone = timezone;
        this.cityName = cityName;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.dialColor = dialColor;
        this.dialNumberColor = dialNumberColor;
        this.hourColor = hourColor;
        this.minColor = minColor;
        this.secondColor = secondColor;
        this.fontName = fontName;
        this.fontSize = fontSize;
    }
}
