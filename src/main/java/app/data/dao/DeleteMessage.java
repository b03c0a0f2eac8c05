/*
 * Gives Room the SQL and binding to delete a single Message row, matched only on its primary key
 * id.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetra.talking.data.entity.Message;

public final class DeleteMessage extends EntityDeletionOrUpdateAdapter<Message> {
    public DeleteMessage(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `message` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Message message) {
        // Only the id is bound; a Message whose id matches no row deletes nothing, and the update
        // simply affects zero rows.
        supportSQLiteStatement.bindLong(1, message.getId());
    }
}
