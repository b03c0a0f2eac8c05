package app.download

/** Why a loading step failed (also imported as state.DownloadState and app.error.AppError). */
sealed class DownloadState {
    data class Error(val message: String) : DownloadState()
    object DownloadFailed : DownloadState()
}
