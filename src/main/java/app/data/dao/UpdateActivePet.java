/*
 * Gives Room the SQL and binding to overwrite every column of an existing active_pet row, located
 * by its id, from an ActivePet object.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetra.talking.data.entity.ActivePet;

public final class UpdateActivePet extends EntityDeletionOrUpdateAdapter<ActivePet> {
    public UpdateActivePet(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its change instead of
        // replacing or ignoring rows.
        return "UPDATE OR ABORT `active_pet` SET `id` = ?,`pet_id` = ?,`size` = ?,`speed` = ?,`create_time` = ?,`is_hide` = ?,`type` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ActivePet activePet) {
        // Positions 1 to 7 fill the SET list in the same column order as the query text.
        supportSQLiteStatement.bindLong(1, activePet.getId());
        supportSQLiteStatement.bindLong(2, activePet.getPetID());
        supportSQLiteStatement.bindDouble(3, activePet.getSize());
        supportSQLiteStatement.bindDouble(4, activePet.getSpeed());
        supportSQLiteStatement.bindLong(5, activePet.getCreateTime());
        // The boolean is written as 1 or 0, the same encoding the insert and hide statements use.
        supportSQLiteStatement.bindLong(6, activePet.isHide() ? 1 : 0);
        if (activePet.getType() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, activePet.getType());
        }
        // Position 8 is the WHERE key, taken from the same id as position 1, so the row keeps its
        // id; an id with no matching row updates nothing.
        supportSQLiteStatement.bindLong(8, activePet.getId());
    }
}
