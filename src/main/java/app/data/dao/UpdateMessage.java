/*
 * Gives Room the SQL and binding to overwrite every column of an existing message row, located by
 * its id, from a Message object.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetra.talking.data.entity.Message;

public final class UpdateMessage extends EntityDeletionOrUpdateAdapter<Message> {
    public UpdateMessage(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its change instead of
        // replacing or ignoring rows.
        return "UPDATE OR ABORT `message` SET `id` = ?,`role` = ?,`content` = ?,`sessionId` = ?,`completionTokens` = ?,`insertTime` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Message message) {
        // Positions 1 to 6 fill the SET list in query order, with role and content bound as NULL
        // when absent.
        supportSQLiteStatement.bindLong(1, message.getId());
        if (message.getRole() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, message.getRole());
        }
        if (message.getContent() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, message.getContent());
        }
        supportSQLiteStatement.bindLong(4, message.getSessionId());
        supportSQLiteStatement.bindLong(5, message.getCompletionTokens());
        supportSQLiteStatement.bindLong(6, message.getInsertTime());
        // Position 7 is the WHERE key, taken from the same id as position 1, so the row keeps its
        // id; an id that matches no row updates nothing.
        supportSQLiteStatement.bindLong(7, message.getId());
    }
}
