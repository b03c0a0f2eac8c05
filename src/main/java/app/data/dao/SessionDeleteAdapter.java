/*
 * Room deletion adapter that removes a session row by its id.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetra.talking.data.entity.Session;

public final class SessionDeleteAdapter extends EntityDeletionOrUpdateAdapter<Session> {
    public SessionDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Session session) {
        // Only the id is bound, filling the single placeholder in the DELETE, so the other Session
        // fields do not affect which row is removed.
        supportSQLiteStatement.bindLong(1, session.getId());
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `session` WHERE `id` = ?";
    }
}
