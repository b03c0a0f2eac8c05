package app.download

/** Why a loading step failed. */
sealed class DownloadState {
    data class Error(val message: String) : DownloadState()
    object DownloadFailed : DownloadState()
}
