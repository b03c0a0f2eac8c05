/*
 * Room update adapter that rewrites every column of the session row whose id matches the given
 * Session.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetra.talking.data.entity.Session;

public final class SessionUpdateAdapter extends EntityDeletionOrUpdateAdapter<Session> {
    public SessionUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Session session) {
        supportSQLiteStatement.bindLong(1, session.getId());
        if (session.getTitle() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, session.getTitle());
        }
        supportSQLiteStatement.bindLong(3, session.getLastSessionTime());
        supportSQLiteStatement.bindLong(4, session.getCharacterId());
        // The id is bound twice: position 1 sets it and position 5 selects the row. The row
        // therefore keeps its id, e.g. id 3 updates WHERE id = 3 and sets id to 3.
        supportSQLiteStatement.bindLong(5, session.getId());
    }

    @Override
    public final String createQuery() {
        // On a constraint conflict, OR ABORT undoes this statement and throws.
        return "UPDATE OR ABORT `session` SET `id` = ?,`title` = ?,`lastSessionTime` = ?,`characterId` = ? WHERE `id` = ?";
    }
}
