/*
 * Room access to messages grouped by sessionId: a suspending delete of one session's messages, and
 * a read of all of them inside a transaction, with no declared order.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.welmetra.talking.data.entity.Message

@Dao
interface MessageDao : BaseDao<Message> {

    @Query("Delete FROM message where sessionId=:sessionId")
    suspend fun deleteBySessionId(sessionId: Int)


    @Transaction
    @Query("select * from message where sessionId=:sessionId")
    fun getAllBySessionId(sessionId: Int): java.util.ArrayList<Message>
}
