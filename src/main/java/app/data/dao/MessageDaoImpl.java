/*
 * Stores and reads chat messages in the message table. insert, update and delete are blocking
 * calls, each in its own transaction through an entity adapter. deleteBySessionId is a suspend
 * function run through CoroutinesRoom with a callable. getAllBySessionId maps six columns into
 * Message inside one read transaction and returns them in one list. The blocking methods assert
 * that no coroutine transaction is suspended, so they must run off the main thread and outside
 * suspend transactions.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.welmetra.talking.data.entity.Message;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-backed access to the message table. Writes and the session read each run inside a
 * transaction.
 */
public final class MessageDaoImpl implements MessageDao {
    public final RoomDatabase database;

    /**
     * Used only by insert, which returns the new row id.
     */
    public final InsertMessage insertAdapter;

    /**
     * Used by the callable that deleteBySessionId runs; this instance is passed to it as the DAO.
     */
    public final DeleteBySessionStatement deleteBySessionStatement;

    public final UpdateMessage updateAdapter;

    public final DeleteMessage deleteAdapter;

    /**
     * Every adapter and statement is bound to the same database passed in here.
     */
    public MessageDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new InsertMessage(__db);
        this.deleteAdapter = new DeleteMessage(__db);
        this.updateAdapter = new UpdateMessage(__db);
        new DeleteAllMessagesStatement(__db);
        this.deleteBySessionStatement = new DeleteBySessionStatement(__db);
    }

    @Override
    public long insert(final Message message) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The returned id is what insert hands back. If insertAndReturnId throws, nothing is
            // marked successful and the write is rolled back.
            final long _result = this.insertAdapter.insertAndReturnId(message);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(final Message message) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The changed-row count from handle is not used.
            this.updateAdapter.handle(message);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(final Message message) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handle(message);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Object deleteBySessionId(final int sessionId, final Continuation<? super Unit> continuation) {
        // The true flag runs the callable inside a transaction on Room's coroutine executor, not
        // on the caller's thread.
        return CoroutinesRoom.execute(database, true, new DeleteBySessionCallable(this, sessionId),
                continuation);
    }

    @Override
    public ArrayList getAllBySessionId(final int sessionId) {
        // There is no ORDER BY, so the order of rows is not specified. Callers that need messages
        // in sequence must sort them, for example by insertTime.
        final String _sql = "select * from message where sessionId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int sessionId is bound as a long, which SQLite compares with the stored integer
        // unchanged.
        _statement.bindLong(_argIndex, sessionId);
        this.database.assertNotSuspendingTransaction();
        // The whole read runs inside one transaction, so all rows come from a single state of the
        // table.
        this.database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                final int _cursorIndexOfCompletionTokens = CursorUtil.getColumnIndexOrThrow(_cursor, "completionTokens");
                final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insertTime");
                // The list is presized to the number of matching rows. A session with no messages
                // gives an empty list.
                final ArrayList _result = new ArrayList(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final Message _item;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpRole;
                    // role and content are nullable, and a stored NULL stays null.
                    if (_cursor.isNull(_cursorIndexOfRole)) {
                        _tmpRole = null;
                    } else {
                        _tmpRole = _cursor.getString(_cursorIndexOfRole);
                    }
                    final String _tmpContent;
                    if (_cursor.isNull(_cursorIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                    }
                    final int _tmpSessionId;
                    _tmpSessionId = _cursor.getInt(_cursorIndexOfSessionId);
                    final int _tmpCompletionTokens;
                    // completionTokens and insertTime are read without a null check, unlike role
                    // and content.
                    _tmpCompletionTokens = _cursor.getInt(_cursorIndexOfCompletionTokens);
                    final long _tmpInsertTime;
                    _tmpInsertTime = _cursor.getLong(_cursorIndexOfInsertTime);
                    // The argument order must follow Message's constructor: id, role, content,
                    // sessionId, completionTokens, insertTime.
                    _item = new Message(_tmpId, _tmpRole, _tmpContent, _tmpSessionId, _tmpCompletionTokens, _tmpInsertTime);
                    _result.add(_item);
                }
                // The transaction is marked successful only after every row is mapped. An
                // exception while reading ends the transaction unsuccessful.
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the query released before the outer finally ends the
                // transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }
}
