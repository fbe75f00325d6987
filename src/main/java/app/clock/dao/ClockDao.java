package app.clock.dao;

import app.clock.model.ClockItem;

import java.util.ArrayList;

import s1.p_2;

public interface ClockDao {
    p_2 getAllClocks();

    void insert(ClockItem clock);

    void update(ClockItem clock);

    void deleteById(int id);

    void delete(ClockItem clock);

    /**
     * Runs the widget query at once and returns a list, unlike getWidgetClocksLive.
     */
    ArrayList getWidgetClocks();

    p_2 getWidgetClocksLive();
}
