package app.viewmodel2

import com.welmetra.talking.data.entity.SessionWithMessage

class MainHistoryCoroutine(
    private val viewModel: MainViewModel
) {
    suspend fun invoke() {
        // If reading sessions throws, the history is left unchanged.
        val sessions = runCatching { viewModel.sessionRepository.sessionDao.getAllByLastSessionTime() }.getOrNull() ?: return
        val result = ArrayList<SessionWithMessage>()
        // Counts sessions whose messages were loaded; the history is only published when none failed
        var successCount = 0
        // With no sessions the empty history is published at once.
        if (sessions.isEmpty()) viewModel.mainHistory.value = result
        sessions.forEachIndexed { index, session ->
            val messages = runCatching {
                viewModel.aiRepository.messageDao.getAllBySessionId(session.id)
            }.getOrNull() ?: return@forEachIndexed
            val item = SessionWithMessage(session, messages)
            // Sessions without messages are dropped but still count as loaded.
            if (messages.isNotEmpty()) {
                result.add(item)
            }
            // Any failed message read means history is not published.
            if (index == sessions.size - 1 && successCount == index) {
                viewModel.mainHistory.value = result
            }
            successCount += 1
        }
    }
}
