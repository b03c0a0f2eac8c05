/*
 * Deletes the view model's temp image file on the IO dispatcher and suspends until done.
 */
package app.alledor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.FileUtils

suspend fun AlleDorViewModel.deleteTempImageCacheCoroutine() {
    withContext(Dispatchers.IO) {
        FileUtils.delete(tempImagePath)
    }
}
