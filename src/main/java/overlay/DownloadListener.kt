package overlay

/**
 * Progress of one pet archive download and unzip.
 */
interface DownloadListener {
    fun onDownloadStarted()
    fun onDownloadProgress(i: Int)
    fun onDownloadFinished(i: Int)
    fun onDownloadFailed()
}
