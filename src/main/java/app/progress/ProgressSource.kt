/*
 * Forwarding okio source that counts the bytes read from a ProgressResponseBody and reports them
 * to the listener registered under the body's key in GlideProgressCore. Each read adds to a
 * running total and treats end of stream as reaching the content length. Once the download is
 * complete it clears the key's stored progress. It posts a ProgressNotifier to the main handler
 * only when the weighted progress step changes, or at the start and at completion.
 */
package app.progress

import com.zenrivo.glide.grogress.GlideProgressCore
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import java.io.IOException

class ProgressSource(
    private val progressBody: ProgressResponseBody,
    bufferedSource: BufferedSource,
    source: BufferedSource
) : ForwardingSource(source) {

    private var bytesRead: Long = 0

    private val bufferedSource: Source = bufferedSource

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesReadCount = super.read(sink, byteCount)
        val totalBytes = progressBody.responseBody.contentLength()
        // At end of stream (-1) the count jumps to the content length, so the last update reads as
        // complete.
        this@ProgressSource.bytesRead = if (bytesReadCount == -1L) {
            totalBytes
        } else {
            this@ProgressSource.bytesRead + bytesReadCount
        }
        val tempBytesRead = bytesRead
        progressBody.progressManager.apply {
            val progressKey = this@ProgressSource.progressBody.progressKey
            (GlideProgressCore.progressListeners[progressKey] as ProgressListener<*>?)?.let { listener ->
                if (totalBytes <= tempBytesRead) {
                    // Clearing here still lets the listener fetched above receive the final update
                    // below.
                    GlideProgressCore.clearProgress(progressKey)
                }
                var shouldRunNotify = true
                val weight = listener.getWeight()
                // Throttling is skipped at zero weight, at zero bytes and at completion, so those
                // updates are always posted.
                if (weight != 0F && tempBytesRead != 0L && totalBytes != tempBytesRead) {
                    // Example: 300 of 1000 bytes with weight 2 gives 300*100/1000/2 = 15, so a
                    // later read still at step 15 is not posted.
                    val progress =
                        (tempBytesRead * 100F / totalBytes.toFloat() / weight).toLong()

                    // Only notify when the weighted progress value has changed
                    shouldRunNotify =
                        (GlideProgressCore.progressSizes[progressKey] as Long?)?.takeIf { progress == it }?.let { false }
                            ?: run {
                                GlideProgressCore.progressSizes[progressKey] = progress; true
                            }
                }
                if (shouldRunNotify) mainHandler.post(
                    ProgressNotifier(listener, tempBytesRead, totalBytes)
                )
            }
        }
        return bytesReadCount
    }


}
