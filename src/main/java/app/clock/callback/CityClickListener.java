/*
 * Row-tap callback; MeetingFragment implements it and ignores the call.
 */
package app.clock.callback;

/** A picked row: its position and its value (a time zone or city). */
public interface CityClickListener {
    void onItemClick(int position, String value);
}
