/*
 * Wraps another okio sink so that write, flush and close failures are caught instead of thrown.
 * Once hasFailed becomes true it is never reset, so later calls skip the delegate.
 */
package io.guard

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

// Reports the first I/O failure to onError and silently drops everything written afterwards.
class ErrorReportingSink(delegate: Sink, val onError: (IOException) -> Unit) : ForwardingSink(delegate) {
    var hasFailed = false

    override fun write(source: Buffer, byteCount: Long) {
        // Skipping consumes the bytes from source, so the caller's buffer drains just as if they
        // had been written.
        if (hasFailed) source.skip(byteCount)
        else try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }

    override fun flush() {
        if (hasFailed) return
        try {
            super.flush()
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }

    override fun close() {
        // After a failure this returns early, and the delegate's close is not called.
        if (hasFailed) return
        try {
            super.close()
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }
}
