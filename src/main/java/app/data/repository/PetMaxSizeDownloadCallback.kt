/*
 * Passes one pet's download events to the caller's callbacks and, on success, records the finished
 * value in the database.
 */
package app.data.repository

import com.welmetra.talking.App
import com.welmetra.talking.data.entity.PetMaxSize
import com.welmetra.talking.data.local.AppDatabase
import overlay.DownloadListener
import java.io.File

class PetMaxSizeDownloadCallback(
    private val petId: Int,
    private val zipPath: String,
    private val onComplete: () -> Unit,
    private val onProgress: (Int) -> Unit,
    private val tempPath: String,
    private val onError: () -> Unit
) : DownloadListener {
    override fun onDownloadProgress(i: Int) {
        onProgress(i)
    }

    /**
     * The value is stored as the pet's PetMaxSize row, then the archive at zipPath is deleted
     * before onComplete runs.
     */
    override fun onDownloadFinished(i: Int) {
        AppDatabase.DatabaseProvider.getInstance(App.instance)
            .petMaxSizeDao().insert(PetMaxSize(petId, i))
        File(zipPath).delete()
        onComplete.invoke()
    }

    override fun onDownloadStarted() {
    }

    /**
     * On failure only tempPath is deleted; zipPath is left untouched.
     */
    override fun onDownloadFailed() {
        File(tempPath).delete()
        onError.invoke()
    }

}
