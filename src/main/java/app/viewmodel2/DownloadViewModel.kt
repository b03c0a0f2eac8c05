/*
 * Exposes download progress as LiveData and hands the url and id, together with this view model,
 * to DownloadAndUnzipCoroutine.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.data.repository.DownloadRepository
import app.result.Result

class DownloadViewModel(
    val petResourceRepository: DownloadRepository
) : BaseViewModel() {
    val progress = MutableLiveData<Result<Int>>()

    suspend fun downloadAndUnzip(url: String, id: Int) {
        DownloadAndUnzipCoroutine(this, url, id).run()
    }
}
