package app.clock.dao;

import com.brivotro.analogdigital.RoomDataBase.ClockDatabase;

import s1.s_2;

public final class ClockDeleteByIdQuery extends s_2 {
    public ClockDeleteByIdQuery(ClockDatabase database) {
        super(database);
    }

    /**
     * The single placeholder is the id; an id matching no row deletes nothing.
     */
    @Override
    public final String b() {
        return "DELETE FROM clock_table WHERE id= ?";
    }
}
