/*
 * Shared, reusable statement that deletes active_pet rows by pet_id rather than by the id key, so
 * every row with that pet_id goes.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByPetIdStatement extends SharedSQLiteStatement {
    public DeleteByPetIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "Delete from active_pet where pet_id = ?";
    }
}
