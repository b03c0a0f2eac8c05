/*
 * Room insertion adapter that writes all four Session columns and replaces any existing row with
 * the same id.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetra.talking.data.entity.Session;

public final class SessionInsertAdapter extends EntityInsertionAdapter<Session> {
    public SessionInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Session session) {
        supportSQLiteStatement.bindLong(1, session.getId());
        // A null title is bound as SQL NULL, so bindString is never given null.
        if (session.getTitle() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, session.getTitle());
        }
        supportSQLiteStatement.bindLong(3, session.getLastSessionTime());
        supportSQLiteStatement.bindLong(4, session.getCharacterId());
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so a new Session with id 0 lets SQLite assign the id
        // when the column is an integer primary key.
        return "INSERT OR REPLACE INTO `session` (`id`,`title`,`lastSessionTime`,`characterId`) VALUES (nullif(?, 0),?,?,?)";
    }
}
