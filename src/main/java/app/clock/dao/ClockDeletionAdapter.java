/*
 * Deletes the clock_table row whose id equals a ClockItem's id; ClockDaoImpl.delete acquires,
 * binds, executes and releases the statement.
 */
package app.clock.dao;

import com.brivotro.analogdigital.RoomDataBase.ClockDatabase;

import app.clock.model.ClockItem;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClockDeletionAdapter extends EntityDeletionOrUpdateAdapter<ClockItem> {
    public ClockDeletionAdapter(ClockDatabase database) {
        super(database);
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, ClockItem clockItem) {
        // Only id is bound; every other field of the item is ignored.
        statement.bindLong(1, clockItem.id);
    }

    @Override
    protected final String createQuery() {
        return "DELETE FROM `clock_table` WHERE `id` = ?";
    }
}
