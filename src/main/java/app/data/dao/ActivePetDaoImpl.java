/*
 * Reads and writes rows of active_pet for callers that work with ActivePet objects. Inserts,
 * updates and deletes go through entity adapters, while deleteByPetId, hidePet and showPet reuse
 * precompiled shared statements bound to a pet id. Reads acquire a pooled query, map the cursor
 * column by column and release both in finally blocks. Every method is blocking and asserts that
 * no coroutine transaction is suspended on the database, so callers must run it off the main
 * thread and outside suspend transactions.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welmetra.talking.data.entity.ActivePet;

import java.util.ArrayList;

/**
 * Room-backed access to the active_pet table. Every write runs in its own transaction. Every read
 * maps all seven columns into ActivePet in the same constructor order.
 */
public final class ActivePetDaoImpl implements ActivePetDao {
    /**
     * Every adapter, statement and query in this class goes through this one database.
     */
    public final RoomDatabase database;

    /**
     * Used only by insert, which returns the new row id.
     */
    public final InsertActivePet insertAdapter;

    /**
     * Used by delete and update. Their matching SQL lives in the adapter classes.
     */
    public final DeleteActivePet deleteAdapter;

    public final UpdateActivePet updateAdapter;

    /**
     * Each of these three shared statements takes the pet id as its single argument at index 1.
     */
    public final DeleteByPetIdStatement deleteByPetIdStatement;

    public final HidePetStatement hidePetStatement;

    public final ShowPetStatement showPetStatement;

    /**
     * Each adapter and shared statement is bound to the given database and reuses its own compiled
     * SQL between calls.
     */
    public ActivePetDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new InsertActivePet(__db);
        this.deleteAdapter = new DeleteActivePet(__db);
        this.updateAdapter = new UpdateActivePet(__db);
        this.deleteByPetIdStatement = new DeleteByPetIdStatement(__db);
        this.hidePetStatement = new HidePetStatement(__db);
        this.showPetStatement = new ShowPetStatement(__db);
    }

    @Override
    public long insert(final ActivePet activePet) {
        // Blocking calls are refused while a coroutine transaction is suspended on this database,
        // since they could interleave with it.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The id returned here is what insert hands back to the caller.
            final long _result = this.insertAdapter.insertAndReturnId(activePet);
            // The transaction is marked successful only after the insert returns. If the insert
            // throws, endTransaction rolls the write back.
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ActivePet getByPetId(final int petID) {
        // If several rows have the same pet_id, moveToFirst takes whichever one SQLite returns
        // first, because the query sets no order.
        final String _sql = "SELECT * FROM active_pet where pet_id=?";
        // The 1 is the number of ? placeholders. The pooled query must be released in the finally
        // below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Placeholder indexes start at 1, not 0.
        _statement.bindLong(_argIndex, petID);
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is used as returned, and null means no cancellation signal, so
        // the query cannot be stopped early.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are looked up by name, so a renamed column fails here with
            // IllegalArgumentException rather than reading a wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPetID = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_id");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final ActivePet _result;
            // With no matching row the result is null, so callers must handle null. For example,
            // getByPetId(7) with no pet 7 stored returns null.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpPetID;
                _tmpPetID = _cursor.getInt(_cursorIndexOfPetID);
                final double _tmpSize;
                _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
                final double _tmpSpeed;
                _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final boolean _tmpHide;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHide);
                // is_hide is stored as an integer, and any non-zero value reads as hidden. This
                // matches the 1 or 0 written on insert.
                _tmpHide = _tmp != 0;
                final String _tmpType;
                // type is nullable. The isNull check keeps a stored NULL as null instead of
                // relying on getString for NULL.
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                // The argument order must follow ActivePet's constructor. Swapping size and speed
                // would still compile, because both are double, and would silently exchange the
                // values.
                _result = new ActivePet(_tmpId, _tmpPetID, _tmpSize, _tmpSpeed, _tmpCreateTime, _tmpHide, _tmpType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed first, so the query goes back to Room's pool only once nothing
            // reads it.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList getAllOrderByCreateTime() {
        // Rows come back by ascending create_time. Rows with equal times have no defined order
        // among themselves.
        final String _sql = "SELECT * FROM active_pet order by create_time";
        // This query has no placeholders, so the argument count is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPetID = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_id");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // The list is presized to the row count so it does not grow while filling.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            // moveToNext starts before the first row, so an empty table gives an empty list rather
            // than null.
            while (_cursor.moveToNext()) {
                final ActivePet _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpPetID;
                _tmpPetID = _cursor.getInt(_cursorIndexOfPetID);
                final double _tmpSize;
                _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
                final double _tmpSpeed;
                _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final boolean _tmpHide;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHide);
                // Same mapping as getByPetId, repeated for each row.
                _tmpHide = _tmp != 0;
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _item = new ActivePet(_tmpId, _tmpPetID, _tmpSize, _tmpSpeed, _tmpCreateTime, _tmpHide, _tmpType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByPetId(final int petID) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is reused across calls. It is released in finally; if it stayed
        // held, later callers would compile a new statement each time.
        final SupportSQLiteStatement _stmt = this.deleteByPetIdStatement.acquire();
        int _argIndex = 1;
        // The argument is bound before the transaction opens. Binding does not touch the database,
        // so the order has no effect on the write.
        _stmt.bindLong(_argIndex, petID);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement goes back to its shared slot only after the transaction has ended.
            this.deleteByPetIdStatement.release(_stmt);
        }
    }

    @Override
    public void update(final ActivePet activePet) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The changed-row count from handle is not used, so the caller gets no signal of
            // whether a row matched.
            this.updateAdapter.handle(activePet);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(final ActivePet activePet) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Like update, this runs in its own transaction, so a failure rolls back only this
            // delete.
            this.deleteAdapter.handle(activePet);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void hidePet(final int petID) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.hidePetStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, petID);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.hidePetStatement.release(_stmt);
        }
    }

    @Override
    public void showPet(final int petID) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.showPetStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, petID);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.showPetStatement.release(_stmt);
        }
    }

    @Override
    public ArrayList getActivePets() {
        // Only rows stored as exactly 0 are returned. The mapping below treats any non-zero value
        // as hidden, so both agree: a row with is_hide 2 is left out here and reads as hidden in
        // getAllOrderByCreateTime.
        final String _sql = "SELECT * FROM active_pet WHERE is_hide = 0 order by create_time";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPetID = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_id");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hide");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ActivePet _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpPetID;
                _tmpPetID = _cursor.getInt(_cursorIndexOfPetID);
                final double _tmpSize;
                _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
                final double _tmpSpeed;
                _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final boolean _tmpHide;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHide);
                _tmpHide = _tmp != 0;
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _item = new ActivePet(_tmpId, _tmpPetID, _tmpSize, _tmpSpeed, _tmpCreateTime, _tmpHide, _tmpType);
                // Every item built here has hide set to false, because the WHERE clause only
                // admits rows stored as 0.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
