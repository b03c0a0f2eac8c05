package app.viewmodel2

import androidx.lifecycle.viewModelScope
import app.download.DownloadState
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
            viewModel.progress.value = Result.Loading()
        }

        // Call downloadAndUnzip with the provided URL and resourceId
        viewModel.petResourceRepository.downloadAndUnzip(
            url,
            resourceId,
            {
                // Completion callback - the pet is unzipped, report 100
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    DownloadProgressCoroutine(viewModel).invoke()
                }
            },
            { progress: Int ->
                // Progress callback - update progress with the reported value
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    viewModel.progress.value = Result.Success(progress)
                }
            }
        ) {
            // Failure callback - update progress with failure result
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewModel.progress.value = Result.Failure(DownloadState.DownloadFailed)
            }
        }
    }
}
