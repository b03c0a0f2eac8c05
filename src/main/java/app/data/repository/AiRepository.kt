/*
 * Wraps the chat and drawing API calls and the deletion of a session's stored messages, each
 * returning a Result instead of throwing. Both network calls check connectivity first and fail
 * with Failure.NetworkConnection when offline; otherwise runCatching turns any exception from the
 * request into a failed Result.
 */
package app.data.repository

import app.ads3.AdGate
import api.AiChatApi
import com.welmetra.talking.data.dto.AiChatRequest
import com.welmetra.talking.data.dto.AiChatResponse
import com.welmetra.talking.data.dto.AiDrawRequest
import com.welmetra.talking.data.dto.AiDrawResponse
import com.welmetra.talking.data.dto.MessageDTO
import com.welmetra.talking.data.entity.Session
import app.data.dao.MessageDao
import failure.Failure
import network.NetWorkHandler

class AiRepository(
    private val aiApi: AiChatApi,
    val messageDao: MessageDao,
    private val netWorkHandler: NetWorkHandler,
) {
    /**
     * The reply length cap follows AdGate: 500 tokens when ads are disabled, otherwise 100.
     */
    suspend fun fetchMessage(messages: ArrayList<MessageDTO>): Result<AiChatResponse> {
        if (!netWorkHandler.isOnline()) return Result.failure(Failure.NetworkConnection)
        return runCatching {
            aiApi.chat(
                AiChatRequest(
                    messages = messages,
                    maxTokens = if (AdGate.isAdsDisabled()) 500 else 100,
                    model = "gpt-3.5-turbo-0301",
                )
            )
        }
    }
    suspend fun getPicture(prompt: String): Result<AiDrawResponse> {
        if (!netWorkHandler.isOnline()) return Result.failure(Failure.NetworkConnection)
        return runCatching {
            aiApi.draw(AiDrawRequest(prompt, "512x512"))
        }
    }

    /**
     * No connectivity check here, since deletion is local and keyed only by the session's id.
     */
    suspend fun clear(session: Session): Result<Unit> {
        return runCatching {
            messageDao.deleteBySessionId(session.id)
        }
    }
}
