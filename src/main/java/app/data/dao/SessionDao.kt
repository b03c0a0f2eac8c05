/*
 * Room queries on the session table: look up by id, list by lastSessionTime with the newest first,
 * and update one column at a time. Raising lastSessionTime moves a session to the front of the
 * list.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.welmetra.talking.data.entity.Session

@Dao
interface SessionDao : BaseDao<Session> {

    @Query("select * from session where id=:sessionId")
    fun getById(sessionId: Int): Session?

    @Query("update session set lastSessionTime=:lastSessionTime where id=:id")
    fun updateLastSessionTime(id: Int, lastSessionTime: Long)

    @Query("select * from session order by lastSessionTime desc")
    fun getAllByLastSessionTime(): java.util.ArrayList<Session>


    @Query("update session set title=:title where id=:id")
    fun updateTitle(id: Int, title: String)

    /**
     * Null when the table is empty; if two sessions share the top lastSessionTime, which one is
     * returned is not specified.
     */
    @Query(" select * from session order by lastSessionTime desc limit 1 ")
    fun getLatest(): Session?

}
