/*
 * Maps an ActivePet object onto the seven active_pet columns for Room's insertion adapter, which
 * prepares this query and calls bind for each entity it inserts.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetra.talking.data.entity.ActivePet;

/**
 * Writes a full ActivePet row and is used by ActivePetDaoImpl.insert.
 */
public final class InsertActivePet extends EntityInsertionAdapter<ActivePet> {
    public InsertActivePet(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the table, not the caller, chooses the key;
        // OR REPLACE means an id that already exists overwrites that row, e.g. id 5 replaces row
        // 5.
        return "INSERT OR REPLACE INTO `active_pet` (`id`,`pet_id`,`size`,`speed`,`create_time`,`is_hide`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ActivePet activePet) {
        supportSQLiteStatement.bindLong(1, activePet.getId());
        supportSQLiteStatement.bindLong(2, activePet.getPetID());
        supportSQLiteStatement.bindDouble(3, activePet.getSize());
        supportSQLiteStatement.bindDouble(4, activePet.getSpeed());
        supportSQLiteStatement.bindLong(5, activePet.getCreateTime());
        // The boolean is stored as the integer 1 for hidden and 0 for shown, matching what
        // HidePetStatement and ShowPetStatement write.
        supportSQLiteStatement.bindLong(6, activePet.isHide() ? 1 : 0);
        // type may be null, so it is bound with bindNull instead of being passed to bindString.
        if (activePet.getType() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, activePet.getType());
        }
    }
}
