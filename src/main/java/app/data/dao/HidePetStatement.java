/*
 * Shared statement that hides every active_pet row with the bound pet_id by setting is_hide to 1;
 * ShowPetStatement reverses it.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HidePetStatement extends SharedSQLiteStatement {
    public HidePetStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE active_pet set is_hide = 1 WHERE pet_id = ?";
    }
}
