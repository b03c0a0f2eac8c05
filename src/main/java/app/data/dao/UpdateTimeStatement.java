/*
 * Reusable Room statement that sets a session's lastSessionTime by id, with parameter 1 the time
 * and parameter 2 the id.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateTimeStatement extends SharedSQLiteStatement {
    public UpdateTimeStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "update session set lastSessionTime=? where id=?";
    }
}
