/*
 * Holds the state for turning a prompt into a picture, plus the single temp PNG path that the
 * save, copy and delete coroutines share. getPicture launches a request whose Loading, Success or
 * Failure is posted to mutableDrawResult and exposed read-only as drawResult.
 */
package app.alledor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.repository.AiRepository
import app.result.Result
import app.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import utils.StorageUtils
import java.io.File

class AlleDorViewModel(
    val repository: AiRepository
) : BaseViewModel() {
    /**
     * Computed once per instance, so every file operation here targets the same file.
     */
    val tempImagePath =
        StringBuilder().run {
            append(StorageUtils.rootDirectory())
            append(File.separator)
            append("temp.png")
            toString()
        }
    val mutableDrawResult = MutableLiveData<Result<String?>>()
    val drawResult: LiveData<Result<String?>>
        get() = mutableDrawResult

    var job: Job? = null

    /** Requests a picture for the prompt; the result arrives through drawResult. */
    fun getPicture(prompt: String) {
        job = viewModelScope.launch { getPictureCoroutine(prompt) }
    }

    /** Drops the previous picture before a new one loads. */
    fun resetAll() {
        viewModelScope.launch { deleteTempImageCacheCoroutine() }
    }
}
