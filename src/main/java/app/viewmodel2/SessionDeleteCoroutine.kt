package app.viewmodel2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SessionDeleteCoroutine(
    private val viewModel: SessionViewModel
) {
    suspend fun invoke() {
        // Throws if session holds no value, so it must be set first.
        val session = viewModel.session.value!!
        if (viewModel.aiRepository.clear(session).isFailure) {
            return
        }
        // Post-delete work runs only once messages were cleared. It runs in this coroutine: the
        // activity deletes an empty session on destroy, when the view model's scope is closed.
        SessionPostDeleteCoroutine(viewModel).invoke()
    }
}
