/*
 * Ignores the success flag and, in the view model's scope, launches moveToOutsideCoroutine with an
 * error-toast callback for the fragment.
 */
package app.alledor

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SavePictureLambda(
    val fragment: AlleDorFragment
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            viewModel.moveToOutsideCoroutine(ShowErrorToast(fragment))
        }
    }
}
