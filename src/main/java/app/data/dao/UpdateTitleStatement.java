/*
 * Reusable Room statement that sets a session's title by id, with parameter 1 the title (which may
 * be NULL) and parameter 2 the id.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateTitleStatement extends SharedSQLiteStatement {
    public UpdateTitleStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "update session set title=? where id=?";
    }
}
