package app.viewmodel2

/**
 * Runs after the session's messages were cleared: deletes the session row itself.
 */
class SessionPostDeleteCoroutine(
    private val viewModel: SessionViewModel
) {
    suspend fun invoke() {
        val session = viewModel.session.value ?: return
        runCatching { viewModel.sessionRepository.sessionDao.delete(session) }
    }
}
