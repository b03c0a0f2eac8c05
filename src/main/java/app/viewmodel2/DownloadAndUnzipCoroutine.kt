package app.viewmodel2

import androidx.lifecycle.viewModelScope
import app.error.AppError
import app.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadAndUnzipCoroutine(
    private val viewModel: DownloadViewModel,
    private val url: String,
    private val resourceId: Int
) {
    suspend fun run() {
        // Update progress to loading state at the beginning of the operation
        withContext(Dispatchers.Main) {
            viewModel.progress.value = Result.Loading(0)
        }

        // Call downloadAndUnzip with the provided URL and resourceId
        viewModel.petResourceRepository.downloadAndUnzip(
            url,
            resourceId,
            {
                // Download failure callback - update progress with failure result
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.progress.value = Result.Failure(AppError.DownloadFailed)
                }
            },
            { progress: Int ->
                // Progress callback - update progress with the reported value
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.progress.value = Result.Success(progress)
                }
            }
        ) {
            // This trailing callback also reports DownloadFailed, so observers cannot tell it
            // apart from the first failure callback.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewModel.progress.value = Result.Failure(AppError.DownloadFailed)
            }
        }
    }
}
