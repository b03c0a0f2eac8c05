/*
 * Implements data access for the session table on top of Room. Inserts, updates and deletes go
 * through entity adapters, title and time changes go through reusable shared statements, and reads
 * map cursor rows into Session objects. Each write runs in its own transaction, which is marked
 * successful only after the statement returns, so an exception leaves endTransaction to roll it
 * back. Reads acquire a pooled query and release it, with the cursor, in a finally block.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetra.talking.data.entity.Session;

import java.util.ArrayList;

public final class SessionDaoImpl implements SessionDao {

    public final RoomDatabase database;
    public final SessionInsertAdapter insertAdapter;
    public final SessionDeleteAdapter deleteAdapter;
    public final SessionUpdateAdapter updateAdapter;
    public final UpdateTimeStatement updateTimeStatement;
    public final UpdateTitleStatement updateTitleStatement;

    public SessionDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new SessionInsertAdapter(database);
        deleteAdapter = new SessionDeleteAdapter(database);
        updateAdapter = new SessionUpdateAdapter(database);
        updateTimeStatement = new UpdateTimeStatement(database);
        updateTitleStatement = new UpdateTitleStatement(database);
    }

    @Override
    public final long insert(Session session) {
        // Throws if a suspending Room transaction is active, because this blocking code cannot
        // take part in it.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the row id of the written row. With INSERT OR REPLACE and nullif on id, a
            // Session with id 0 gets a newly assigned id, e.g. 0 in, 7 out.
            long inserted = insertAdapter.insertAndReturnId(session);
            database.setTransactionSuccessful();
            return inserted;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void update(Session session) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Matches the row by the session's id; if no row matches, nothing changes and no error
            // is raised.
            updateAdapter.handle(session);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void delete(Session session) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Deletes by id only, so the other fields of the passed Session are ignored.
            deleteAdapter.handle(session);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final Session getById(int id) {
        // The second argument is the number of bind parameters, here the single id placeholder.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from session where id=?", 1);
        statement.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        Session session = null;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Column indexes are looked up by name, so column order in the table does not matter,
            // but a missing column throws.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int lastSessionTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSessionTime");
            int characterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "characterId");
            // Only the first row is read; when no session has this id, null is returned.
            if (cursor.moveToFirst()) {
                // Title is read as null when the column is NULL, and the other columns are read
                // directly.
                session = new Session(
                        cursor.getInt(idIndex),
                        cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex),
                        cursor.getLong(lastSessionTimeIndex),
                        cursor.getInt(characterIdIndex)
                );
            }
            return session;
        } finally {
            // The cursor is closed and the statement is released back to Room's pool even if
            // mapping throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final void updateLastSessionTime(int id, long lastSessionTime) {
        database.assertNotSuspendingTransaction();
        // The shared statement is reused across calls and must be released in finally, or later
        // calls compile a fresh statement instead.
        SupportSQLiteStatement statement = updateTimeStatement.acquire();
        // Bind order follows the SQL text: position 1 is the new time and position 2 is the id.
        statement.bindLong(1, lastSessionTime);
        statement.bindLong(2, id);
        database.beginTransaction();
        try {
            // Affects zero rows when the id does not exist, and the count is not checked.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateTimeStatement.release(statement);
        }
    }

    @Override
    public final ArrayList<Session> getAllByLastSessionTime() {
        // Newest session first; an empty table yields an empty list, never null.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from session order by lastSessionTime desc", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int lastSessionTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSessionTime");
            int characterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "characterId");
            // Pre-sizes the list with the row count so it does not grow while filling.
            ArrayList<Session> sessions = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                sessions.add(new Session(
                        cursor.getInt(idIndex),
                        cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex),
                        cursor.getLong(lastSessionTimeIndex),
                        cursor.getInt(characterIdIndex)
                ));
            }
            return sessions;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final void updateTitle(int id, String title) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateTitleStatement.acquire();
        // A null title is bound as SQL NULL, which clears the stored title.
        if (title == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, title);
        }
        statement.bindLong(2, id);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateTitleStatement.release(statement);
        }
    }

    @Override
    public final Session getLatest() {
        // limit 1 keeps only the session with the highest lastSessionTime. Ties have no further
        // order, and an empty table returns null.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(" select * from session order by lastSessionTime desc limit 1 ", 0);
        database.assertNotSuspendingTransaction();
        Session session = null;
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int lastSessionTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastSessionTime");
            int characterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "characterId");
            if (cursor.moveToFirst()) {
                session = new Session(
                        cursor.getInt(idIndex),
                        cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex),
                        cursor.getLong(lastSessionTimeIndex),
                        cursor.getInt(characterIdIndex)
                );
            }
            return session;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
