/*
 * Shared, reusable statement that deletes every message whose sessionId equals parameter 1;
 * DeleteBySessionCallable binds that value and runs it in a transaction.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBySessionStatement extends SharedSQLiteStatement {
    public DeleteBySessionStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "Delete FROM message where sessionId=?";
    }
}
