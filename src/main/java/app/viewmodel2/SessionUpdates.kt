package app.viewmodel2

/**
 * A user message names a still untitled session after its text.
 */
suspend fun postUserMessage(viewModel: SessionViewModel, sessionId: Int, content: String) {
    val dao = viewModel.sessionRepository.sessionDao
    runCatching {
        if (dao.getById(sessionId)?.title.isNullOrEmpty()) dao.updateTitle(sessionId, content)
    }
}

/**
 * Any new message makes the session the most recent one.
 */
suspend fun refreshSessionData(viewModel: SessionViewModel, sessionId: Int) {
    runCatching { viewModel.sessionRepository.sessionDao.updateLastSessionTime(sessionId, System.currentTimeMillis()) }
}
