/*
 * Deletes every message of one session inside a database transaction, borrowing the DAO's shared
 * statement and handing it back afterwards.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Work item that CoroutinesRoom runs for MessageDaoImpl.deleteBySessionId. It holds the session whose
 * messages are deleted.
 */
public final class DeleteBySessionCallable implements Callable<Unit> {
    public final int sessionId;
    public final MessageDaoImpl dao;

    public DeleteBySessionCallable(MessageDaoImpl dao, int sessionId) {
        this.dao = dao;
        this.sessionId = sessionId;
    }

    @Override
    public Unit call() throws Exception {
        // acquire lends out the DAO's shared statement; the finally block must release it so later
        // calls can reuse it.
        SupportSQLiteStatement statement = this.dao.deleteBySessionStatement.acquire();
        statement.bindLong(1, this.sessionId);
        this.dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Marking success before endTransaction is what commits the delete; if
            // executeUpdateDelete throws, this is skipped and the transaction rolls back.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The transaction is ended before the statement is released, on the normal path and on
            // the exception path alike.
            this.dao.database.endTransaction();
            this.dao.deleteBySessionStatement.release(statement);
        }
    }
}
