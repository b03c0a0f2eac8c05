/*
 * Exposes chat history as LiveData; requestHistoryIfNeed launches MainHistoryCoroutine in the view
 * model's scope, and that coroutine reads sessions and messages through the two public repository
 * fields.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.repository.AiRepository
import app.data.repository.SessionRepository
import com.welmetra.talking.data.entity.SessionWithMessage
import kotlinx.coroutines.launch

class MainViewModel(
    val aiRepository: AiRepository,
    val sessionRepository: SessionRepository
) : BaseViewModel() {
    val mainHistory = MutableLiveData<List<SessionWithMessage>>()

    /** Loads the chat history (sessions with their messages) into [mainHistory]. */
    fun requestHistoryIfNeed() {
        viewModelScope.launch { MainHistoryCoroutine(this@MainViewModel).invoke() }
    }
}
