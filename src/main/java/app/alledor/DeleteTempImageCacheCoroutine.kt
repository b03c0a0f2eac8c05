package app.alledor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.FileUtils

/**
 * Removes the temp image on the IO dispatcher. Callers suspend until it is done.
 */
suspend fun AlleDorViewModel.deleteTempImageCacheCoroutine() {
    withContext(Dispatchers.IO) {
        FileUtils.deleteFile(tempImagePath)
    }
}
