/*
 * Declares the clock table's operations: two observable lists, one plain widget list, insert,
 * update and two forms of delete.
 */
package app.clock.dao;

import app.clock.model.ClockItem;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LiveData;

public interface ClockDao {
    LiveData<List<ClockItem>> getAllClocks();

    void insert(ClockItem clock);

    void update(ClockItem clock);

    void deleteById(int id);

    void delete(ClockItem clock);

    ArrayList getWidgetClocks();

    LiveData<List<ClockItem>> getWidgetClocksLive();
}
