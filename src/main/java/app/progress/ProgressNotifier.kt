/*
 * Runnable carrying one progress update, with percent computed as curBytes*100f/totalBytes; e.g.
 * 512 of 2048 bytes gives 25.0.
 */
package app.progress

internal class ProgressNotifier(
    private val listener: ProgressListener<*>,
    private val curBytes: Long,
    private val totalBytes: Long
) : Runnable {
    override fun run() {
        listener.onProgress(
            curBytes,
            totalBytes,
            curBytes * 100f / totalBytes.toFloat()
        )
    }
}
