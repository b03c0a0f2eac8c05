/*
 * Runs one picture request: it posts Loading, then Success with the first returned item's url or
 * Failure, and logs a matching analytics event.
 */
package app.alledor

import android.os.Bundle
import app.result.Result
import app.util2.Analytics
import app.download.DownloadState

suspend fun AlleDorViewModel.getPictureCoroutine(prompt: String) {
    mutableDrawResult.value = Result.Loading()
    repository.getPicture(prompt).onSuccess {
        // A successful call with no data counts as a failure with the message "server error".
        if (it.data.isNullOrEmpty()) {
            mutableDrawResult.value = Result.Failure(DownloadState.Error("server error"))
            Analytics.logEventWithParams("DrawFail", Bundle().apply {
                putString("error_log", "server error")
            })
        } else {
            mutableDrawResult.value = Result.Success(data = it.data.elementAt(0).url)
            Analytics.logEvent("DrawSuccess")
        }

    }.onFailure {
        // A null exception message becomes an empty error string.
        mutableDrawResult.value = Result.Failure(DownloadState.Error(it.message ?: ""))
        Analytics.logEventWithParams("DrawFail", Bundle().apply {
            putString("error_log", it.message.toString())
        })
    }

}
