/*
 * Maps a Message object onto the six message columns for Room's insertion adapter, which prepares
 * this query and calls bind for each entity it inserts.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetra.talking.data.entity.Message;

/**
 * Writes a full Message row and is used by MessageDaoImpl.insert.
 */
public final class InsertMessage extends EntityInsertionAdapter<Message> {
    public InsertMessage(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the table chooses the key; with OR REPLACE, a
        // nonzero id already present overwrites that row, e.g. id 3 replaces message 3.
        return "INSERT OR REPLACE INTO `message` (`id`,`role`,`content`,`sessionId`,`completionTokens`,`insertTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Message message) {
        supportSQLiteStatement.bindLong(1, message.getId());
        // role and content may each be null and are bound with bindNull in that case, while the
        // numeric fields are always bound as longs.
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
    }
}
