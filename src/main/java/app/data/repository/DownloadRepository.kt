/*
 * Fetches a URL with a blocking OkHttp call and streams the body into a `.tmp` file. It renames
 * that file to `<id>.zip` under the pets root and then extracts it into a folder named after the
 * id. One step function takes whole-percent increments from both the download loop and the
 * extractor. The callback object first gets onDownloadStarted, then either onDownloadFailed or
 * onDownloadFinished with the number of extracted files. Any exception thrown while fetching,
 * writing or extracting takes the failure path, and execute() blocks the calling thread.
 */
package app.data.repository

import app.overlay.BitmapLoader
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.zip.ZipInputStream
import kotlin.jvm.internal.Ref

/**
 * Downloads a pet's archive and unzips it into `<pets root>/<id>/`. The download fills the first
 * half of the progress and the unzip the second (ProgressIncrementer); PetMaxSizeDownloadCallback
 * finishes the job.
 */
class DownloadRepository(
    private val client: OkHttpClient,
) {
    fun downloadAndUnzip(
        url: String,
        id: Int,
        onComplete: () -> Unit,
        onProgress: (Int) -> Unit,
        onError: () -> Unit
    ) {
        val root = File(BitmapLoader.basePath).apply { mkdirs() }
        val zipPath = File(root, "$id.zip").absolutePath
        // Bytes are written under a `.tmp` name, so a partial download never sits under the `.zip`
        // name.
        val tempPath = "$zipPath.tmp"
        val listener = PetMaxSizeDownloadCallback(id, zipPath, onComplete, onProgress, tempPath, onError)
        // step is always called with a delta in percentage points, never an absolute percentage.
        val step = ProgressIncrementer(Ref.IntRef(), listener::onDownloadProgress)
        listener.onDownloadStarted()
        // The try is an expression: count receives unzip's file count, and the catch returns
        // before onDownloadFinished.
        val count = try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                // A non-2xx status or a missing body throws, which lands in the catch below.
                if (!response.isSuccessful || body == null) throw IllegalStateException("HTTP ${response.code}")
                // OkHttp reports -1 when the length is unknown, and then no download progress is
                // emitted.
                val total = body.contentLength()
                var read = 0L
                var percent = 0
                File(tempPath).outputStream().use { out ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            read += n
                            if (total > 0) {
                                // Example: total 2000 bytes, read 1500 gives 75; if percent was
                                // 60, step receives 15. Long arithmetic keeps read*100 from
                                // overflowing.
                                val now = (read * 100 / total).toInt()
                                // Only forward movement is reported; reads too small to move the
                                // integer percent emit nothing.
                                if (now > percent) step(now - percent)
                                percent = now
                            }
                        }
                    }
                }
            }
            // The rename runs only after both streams are closed, so the zip is complete.
            File(tempPath).renameTo(File(zipPath))
            unzip(File(zipPath), File(root, id.toString()), step)
        } catch (e: Exception) {
            listener.onDownloadFailed()
            return
        }
        listener.onDownloadFinished(count)
    }

    /** Extracts every entry (frames as `<action>/<n>.png`) and returns how many files came out. */
    private fun unzip(zip: File, target: File, step: (Int) -> Unit): Int {
        // The entry count comes from the archive's central directory. Forcing it to at least 1
        // avoids dividing by zero on an empty archive.
        val entries = java.util.zip.ZipFile(zip).use { it.size() }.coerceAtLeast(1)
        var files = 0
        var done = 0
        ZipInputStream(zip.inputStream()).use { input ->
            while (true) {
                val entry = input.nextEntry ?: break
                val out = File(target, entry.name)
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    // Parent folders are created because an archive may list files without
                    // separate directory entries.
                    out.parentFile?.mkdirs()
                    // copyTo stops at the end of the current entry, because ZipInputStream signals
                    // end-of-stream per entry.
                    out.outputStream().use { input.copyTo(it) }
                    files++
                }
                // Example with 3 entries: the steps are 33, 33 and 34, which sum to exactly 100
                // because each step is the difference of floored running totals.
                done++
                step(100 * done / entries - 100 * (done - 1) / entries)
            }
        }
        // Directory entries advance progress but are not counted as files.
        return files
    }
}
