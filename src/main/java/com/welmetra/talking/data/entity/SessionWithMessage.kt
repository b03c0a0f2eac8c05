/*
 * Room query result that holds one Session plus every Message whose sessionId equals that
 * session's id.
 */
package com.welmetra.talking.data.entity

import androidx.room.Embedded
import androidx.room.Relation

data class SessionWithMessage (
    @Embedded
    val session: Session,
    @Relation(
        parentColumn = "id",
        entityColumn = "sessionId"
    )
    val messages: List<Message>
)
