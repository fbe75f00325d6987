/*
 * Supplies the one-placeholder DELETE by id that ClockDaoImpl.deleteById acquires, binds at index
 * 1, runs inside a transaction and releases.
 */
package app.clock.dao;

import com.brivotro.analogdigital.RoomDataBase.ClockDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ClockDeleteByIdQuery extends SharedSQLiteStatement {
    public ClockDeleteByIdQuery(ClockDatabase database) {
        super(database);
    }

    @Override
    protected final String createQuery() {
        return "DELETE FROM clock_table WHERE id= ?";
    }
}
