/*
 * Wraps the given list without copying, so later changes to the caller's list show through.
 */
package app.clock.model;

import java.util.List;

/** The clocks of one list widget with their style, saved as JSON by the widget's editor. */
public class ClockList {
    public List<ClockItem> clocks;

    public ClockList(List<ClockItem> clocks) {
        this.clocks = clocks;
    }
}
