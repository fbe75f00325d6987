package app.clock.dao;

import com.brivotro.analogdigital.RoomDataBase.ClockDatabase;

import app.clock.model.ClockItem;

import s1.d_2;

import w1.f_2;

public final class ClockDeletionAdapter extends d_2<ClockItem> {
    public ClockDeletionAdapter(ClockDatabase database) {
        super(database);
    }

    /**
     * Only the id is bound, so no other field of the item affects which row is deleted.
     */
    @Override
    public final void d(f_2 statement, ClockItem clockItem) {
        statement.C(1, clockItem.id);
    }

    @Override
    public final String b() {
        return "DELETE FROM `clock_table` WHERE `id` = ?";
    }
}
