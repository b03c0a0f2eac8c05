/*
 * Shared statement that makes every active_pet row with the bound pet_id visible again by setting
 * is_hide to 0, undoing HidePetStatement.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ShowPetStatement extends SharedSQLiteStatement {
    public ShowPetStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE active_pet set is_hide = 0 WHERE pet_id = ?";
    }
}
