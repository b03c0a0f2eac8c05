/*
 * Holds the state of one chat screen and drives each exchange with the AI. sendContent stores the
 * user's text, builds a short request history with an optional character prompt, and passes every
 * reply, error or failure back through insertMessage. insertMessage saves each message through the
 * message DAO, then edits the in-memory list through updateMessages. updateMessages applies a
 * change only while that message's session is still the current one. A session must be loaded
 * first through queryLatestSession, querySession or setSessionDetail, because getSessionId reads
 * the current session with a non-null assertion.
 */
package app.viewmodel2

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads3.AdGate
import app.data.repository.AiRepository
import app.data.repository.SessionRepository
import app.overlay.AiCharacterRepository
import app.prefs.PrefsStore
import app.util2.Analytics
import com.orhanobut.logger.Logger
import app.base.BaseViewModel
import com.welmetra.talking.App
import com.welmetra.talking.R
import com.welmetra.talking.data.dto.MessageDTO
import com.welmetra.talking.data.entity.Character
import com.welmetra.talking.data.entity.Message
import com.welmetra.talking.data.entity.Session
import kotlinx.coroutines.launch

class SessionViewModel(
    val aiRepository: AiRepository,
    val sessionRepository: SessionRepository
) : BaseViewModel() {

    /**
     * Works on a copy of the list and then assigns the copy back, so observers of messages see a
     * new list object. If no list is loaded yet, the action is skipped and the value stays null.
     */
    fun updateMessages(session: Int, action: (MutableList<Message>) -> Unit) {
        if (getSessionId() == session) {
            val updated = _messages.value?.toMutableList()
            if (updated != null) {
                action(updated)
            }
            _messages.value = updated
        }
    }

    /**
     * 上一次收到的消息
     */
    var pendingText: String = ""

    /**
     * 是否处于流式输出
     */
    private var isStreaming: Boolean = false

    /**
     * 上一次输入的对话
     */
    var draftText: String = ""

    /**
     * Whether the chat page view was logged for this view model
     */
    var chatPageLogged = false

    /**
     * 是否正在请求
     */
    private val _isSending = MutableLiveData<Boolean>()
    /**
     * Exposes the same MutableLiveData object as the private field, not a read-only view; the same
     * holds for character, session and messages.
     */
    val isSending = _isSending

    /**
     * 用户选择的ai角色
     */
    var characterId = -1
    private val _character = MutableLiveData<Character>()
    val character = _character

    /**
     * 是否处于语音输入模式
     */
    var isVoiceMode = false

    /**
     * 当前聊天
     */
    private val _session = MutableLiveData<Session>()
    val session = _session
    /**
     * Throws a NullPointerException through the !! if no session has been set yet.
     */
    private fun getSessionId() = _session.value!!.id

    /**
     * 当前聊天内容
     */
    private val _messages = MutableLiveData<List<Message>>()
    val messages = _messages

    /**
     * Every message goes through here, whatever its role: user text, AI replies and "systeam"
     * error notes. The database write is awaited before the visible list changes.
     */
    fun insertMessage(message: Message) {
        viewModelScope.launch {
            if (message.role == "user") {
                viewModelScope.launch {
                    postUserMessage(this@SessionViewModel, message.sessionId, message.content)
                }
            }
            viewModelScope.launch {
                refreshSessionData(this@SessionViewModel, message.sessionId)
            }
            // If saving fails, the list is left untouched and the sending flag is cleared, so the
            // message never appears on screen.
            try {
                aiRepository.messageDao.insert(message)
            } catch (e: Throwable) {
                //插入失败
                _isSending.value = false
                return@launch
            }
            val session = message.sessionId
            if (message.role == "user") {
                updateMessages(session) { it.add(message) }
                // The empty assistant entry is a placeholder shown while the reply is awaited; the
                // branch below replaces it.
                updateMessages(session) { it.add(Message(role = "assistant", content = "")) }
            } else {
                // Any message that is not from the user takes the placeholder's place, "systeam"
                // errors included. Example: [u1, placeholder] becomes [u1], then [u1, a1]. A list
                // of one entry is kept, so there the message is appended after it.
                updateMessages(session) {
                    if (it.size > 1) {
                        //删除最后一条消息
                        it.removeAt(it.size - 1)
                    }
                }
                updateMessages(session) {
                    message.typed = false
                    //更新ai消息
                    it.add(message)
                }
            }

            Logger.d("insert message $message ${getSessionId()}")
        }
    }

    /**
     * 发送聊天消息
     * @param content 内容
     */
    fun sendContent(content: String) {

        viewModelScope.launch {
            _isSending.value = true
            // Captured once so that every reply and error below is tagged with the session that
            // was current when sending began.
            val sessionId = getSessionId()
            val message = Message(
                role = "user",
                content = content,
                sessionId = sessionId
            )
            insertMessage(message)

            Analytics.logEvent("ChatRequest")

            val chat = ArrayList<MessageDTO>()
            val list = _messages.value
            if (list != null) {
                //添加记录
                val filtered = list.filter { it.role != "systeam" }
                for (i in filtered.takeLast(if (AdGate.isAdsDisabled()) 4 else 2)) {
                    chat.add(i.toDTO())
                }
            }
            chat.add(message.toDTO())

            //添加角色设定
            val aiChar = _character.value
            if (aiChar != null) {
                val context = App.instance
                val name = context.getString(aiChar.name)
                val form = context.getString(aiChar.form)
                val str = context.getString(
                    R.string.question_format,
                    name,
                    form,
                    name
                )
                // The character prompt is put at index 0 as a user-role message. It fills the
                // format with the name, the form and the name again, so it comes before all
                // history.
                chat.add(
                    0, MessageDTO(
                        role = "user",
                        content = str,
                    )
                )
            }
            aiRepository.fetchMessage(chat).onSuccess { response ->
                if (response.error != null) {
                    val code = response.error.code
                    // Only these two error codes are logged with their message. Every API error is
                    // still shown in the chat as a "systeam" message.
                    if (code == "401" || code == "429") {
                        val bundle = Bundle().apply {
                            putString("error_msg", response.error.message)
                        }
                        Analytics.logEvent("error$code", bundle)
                    }
                    insertMessage(
                        Message(
                            role = "systeam",
                            content = response.error.message,
                            sessionId = sessionId
                        ),
                    )
                } else if (response.msg != null) {
                    insertMessage(
                        Message(
                            role = "systeam",
                            content = response.msg.m,
                            sessionId = sessionId
                        )
                    )
                } else {
                    try {
                        if (!AdGate.isAdsDisabled()) {
                            // The counter only grows while ads are enabled.
                            PrefsStore.talkCount += 1
                        }
                        //保存token
                        val completion = response.usage.completionTokens
                        //发送响应结果
                        response.choices.forEach { choice ->
                            //加工字符串
                            val cur = choice.message
                            var str = cur.content
                            // Drops leading newlines, e.g. "\n\na\nb" becomes "a\nb"; the
                            // lines of the reply are kept whole.
                            while (str.startsWith("\n")) {
                                str = str.substring(
                                    str.indexOf("\n") + 1,
                                    str.length
                                )
                            }
                            // Each choice is saved as its own message. Every one of them carries
                            // the completion token count of the whole response.
                            insertMessage(
                                Message(
                                    role = cur.role,
                                    content = str,
                                    sessionId = sessionId,
                                    completionTokens = completion
                                )
                            )
                        }
                        Analytics.logEvent("ChatCallbackSuccess")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // An exception thrown while handling the reply becomes a "systeam" message
                        // holding the exception's text. Its string becomes "null" when the
                        // exception has no message.
                        insertMessage(
                            Message(
                                role = "systeam",
                                content = e.message.toString(),
                                sessionId = sessionId
                            )
                        )
                    }
                }
            }.onFailure {
                insertMessage(
                    Message(
                        role = "systeam",
                        content = it.toString(),
                        sessionId = sessionId
                    )
                )
            }
        }
    }

    /** Clears the current session's messages, then deletes the session row. */
    suspend fun deleteSession() {
        SessionDeleteCoroutine(this).invoke()
    }

    /**
     * A null result from getLatest is passed on, so setSessionDetail then creates a new session. A
     * failed query is ignored and leaves the state unchanged.
     */
    fun queryLatestSession() {
        viewModelScope.launch {
            runCatching {
                sessionRepository.sessionDao.getLatest()
            }.onSuccess {
                setSessionDetail(it)
            }
        }
    }

    /**
     * Same flow as queryLatestSession. An id with no row gives null, which also leads to a new
     * session.
     */
    fun querySession(sessionId: Int) {
        viewModelScope.launch {
            runCatching {
                sessionRepository.sessionDao.getById(sessionId)
            }.onSuccess {
                setSessionDetail(it)
            }
        }
    }

    fun setSessionDetail(session: Session?) {
        viewModelScope.launch {
            if (session != null) {
                _session.value = session
                //更新聊天角色
                _character.value = AiCharacterRepository.findCharacterById(session.characterId)
                characterId = session.characterId
                runCatching {
                    aiRepository.messageDao.getAllBySessionId(session.id)
                }.onSuccess {
                    _messages.value = it
                }
            } else {
                //创建新的回话
                val newSession = Session(0, "", System.currentTimeMillis(), characterId)
                //更新聊天角色
                _character.value = AiCharacterRepository.findCharacterById(characterId)
                runCatching {
                    sessionRepository.sessionDao.insert(newSession)
                }.onSuccess {
                    // The row id returned by insert replaces the 0 given to the constructor. If
                    // the insert fails, the previous session and list stay current.
                    _session.value = newSession.copy(id = it.toInt())
                    _messages.value = listOf() //设置消息列表为空
                }
            }
        }
    }

}
