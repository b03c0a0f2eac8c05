/*
 * Publishes a successful progress value of 100 to the view model's progress.
 */
package app.viewmodel2

import app.result.Result

class DownloadProgressCoroutine(
    private val viewModel: DownloadViewModel
) {
    suspend fun invoke() {
        viewModel.progress.value = Result.Success(100)
    }
}
