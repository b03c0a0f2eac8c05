/*
 * A shared callback that accepts a message and does nothing.
 */
package app.chat

import com.welmetra.talking.data.entity.Message

object IgnoreMessageLambda : (Message) -> Unit {
override fun invoke(message: Message) {}
}
