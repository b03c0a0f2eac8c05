/*
 * Copies the temp image on the IO dispatcher into the public Pictures directory under a
 * timestamped name. It then invokes the callback with the new path back in the caller's context.
 */
package app.alledor

import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.FileUtils
import java.io.File

suspend fun AlleDorViewModel.moveToOutsideCoroutine(callback: (String) -> Unit) {
    val path = withContext(Dispatchers.IO) {
        val path = StringBuilder().run {
            val directory: String =
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    )?.absolutePath.orEmpty()
                } else {
                    ""
                }
            append(directory)
            append(File.separator)
            // Milliseconds since the epoch give distinct names to saves made in different
            // milliseconds.
            append(System.currentTimeMillis())
            append(".PNG")
            toString()
        }
        val src = FileUtils.getFileByPath(tempImagePath)
        val destFile: File? = FileUtils.getFileByPath(path)
        // When the temp file is missing or the copy fails, no path is passed to the callback.
        var copied = false
        if (src != null) {
            if (src.isDirectory) {
                copied = FileUtils.copy(src, destFile)
            } else {
                copied = FileUtils.copy(src, destFile)
            }
        }
        if (copied) path else null
    }
    path?.let(callback)
}
