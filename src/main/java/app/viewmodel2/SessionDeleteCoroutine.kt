package app.viewmodel2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SessionDeleteCoroutine(
    private val viewModel: SessionViewModel
) {
    suspend fun invoke() {
        // Throws if sessionData holds no value, so it must be set first.
        val session = viewModel.sessionData.value!!
        if (viewModel.aiRepository.clearMessages(session).isFailure) {
            return
        }
        // Post-delete work runs only once messages were cleared.
        viewModel.viewModelScope.launch {
            SessionPostDeleteCoroutine(viewModel).invoke()
        }
    }
}
