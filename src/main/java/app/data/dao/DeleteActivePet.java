/*
 * Gives Room the SQL and parameter binding for deleting one ActivePet row, matched only on its
 * primary key id; the base adapter prepares the query and calls bind for each entity it deletes.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetra.talking.data.entity.ActivePet;

public final class DeleteActivePet extends EntityDeletionOrUpdateAdapter<ActivePet> {
    public DeleteActivePet(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `active_pet` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ActivePet activePet) {
        // Only the id is bound, so the other fields of the passed object have no effect on which
        // row is removed.
        supportSQLiteStatement.bindLong(1, activePet.getId());
    }
}
