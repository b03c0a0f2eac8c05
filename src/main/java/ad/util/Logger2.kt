/*
 * Collects unrelated helpers in one class: an override that shortens stack traces by collapsing
 * frame blocks that repeat back to back, and a companion of shared values and static utilities.
 * The companion holds sentinel symbols, two separate Logger2 objects, a hex digit table and
 * parser, job cancellation, debug logging gated by a config flag, a byte-level text decoder and a
 * cancellable delay. The methods share no state beyond companion fields, and the lateinit fields
 * must be assigned before anything reads them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ad.util

import android.util.Log
import app.ads3.AdSdk
import app.codec.ByteCodec
import c0.q_2
import cb.b_2
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.CancellationException
import k4.c_2
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.suspendCancellableCoroutine
import l3.v_2
import s4.f_2

class Logger2 : v_2, c_2, f_2 {

    /**
     * Collapses sequences of frames that repeat back to back, keeping at most
     * ten occurrences of each repeating sequence.
     */
    override fun a(e: Array<StackTraceElement>): Array<StackTraceElement> {
        // Despite its name, removed counts the frames written to trimmed so far; numDups counts
        // occurrences of the current repeating block, starting at 1 for the first one.
        var removed = 0
        var numDups = 1
        val trimmed = arrayOfNulls<StackTraceElement>(e.size)
        // Maps each frame to the index where it was last seen, which is the candidate start of a
        // repeating block.
        val lastIdx = HashMap<StackTraceElement, Int>()
        var i = 0
        while (i < e.size) {
            val element = e[i]
            val elementIdx = i
            val duplicateIdx = lastIdx[element]
            val isDuplicate = run {
                if (duplicateIdx != null) {
                    val period = i - duplicateIdx
                    // A repeat at distance period counts only if the whole block from duplicateIdx
                    // up to i appears again starting at i; a block that would run past the end is
                    // not a repeat.
                    if (i + period > e.size) {
                        return@run false
                    }
                    for (j in 0 until period) {
                        if (e[duplicateIdx + j] != e[i + j]) {
                            return@run false
                        }
                    }
                    return@run true
                }
                false
            }
            // Example: for A B A B A B, at i=2 A was last seen at 0, so period is 2 and frames 2
            // and 3 match frames 0 and 1. The block is copied and i moves on to 4. Once ten
            // occurrences are kept, further blocks are skipped instead of copied.
            if (duplicateIdx != null && isDuplicate) {
                // a dup!
                val period = i - duplicateIdx
                if (numDups < 10) {
                    System.arraycopy(e, i, trimmed, removed, period)
                    removed += period
                    ++numDups
                }
                // Together with the i++ below, this moves i to just past the block whether or not
                // it was copied.
                i += period - 1
            } else {
                trimmed[removed++] = e[i]
                // A frame that does not start a repeat ends any run, so the count restarts.
                numDups = 1
            }
            // For a repeated block, only its first frame gets its index refreshed here.
            lastIdx[element] = elementIdx
            i++
        }
        // When nothing was dropped the input array itself is returned. Otherwise a new array of
        // exactly removed frames is returned; all of those slots were filled, so the non-null cast
        // holds.
        return if (removed < e.size) {
            (arrayOfNulls<StackTraceElement>(removed) as Array<StackTraceElement>).also {
                System.arraycopy(trimmed, 0, it, 0, removed)
            }
        } else {
            e
        }
    }

    override fun zza(): Any {
        return i3.c_2()
    }

    companion object {
        /**
         * Reading instance or handler before they are assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: Logger2
        lateinit var handler: b_2

        /**
         * Sentinel markers compared by identity; the name only shows up in toString.
         */
        @JvmField
        val REMOVED_TASK: Symbol = Symbol("REMOVED_TASK")
        @JvmField
        val CLOSED_EMPTY: Symbol = Symbol("CLOSED_EMPTY")

        /**
         * INSTANCE and DEFAULT_INSTANCE are two distinct Logger2 objects, and neither is the
         * lateinit instance.
         */
        @JvmField
        val INSTANCE = Logger2()

        @JvmField
        val EMPTY: Symbol = Symbol("EMPTY")


        @JvmField
        val taskPool = q_2(4)

        @JvmField
        val OFFER_SUCCESS: Symbol = Symbol("OFFER_SUCCESS")
        @JvmField
        val OFFER_FAILED: Symbol = Symbol("OFFER_FAILED")
        @JvmField
        val POLL_FAILED: Symbol = Symbol("POLL_FAILED")

        @JvmField
        val ENQUEUE_FAILED: Symbol = Symbol("ENQUEUE_FAILED")

        @JvmField
        val ON_CLOSE_HANDLER_INVOKED: Symbol = Symbol("ON_CLOSE_HANDLER_INVOKED")
        @JvmField
        val NO_DECISION: Symbol = Symbol("NO_DECISION")

        @JvmField
        val DEFAULT_INSTANCE = Logger2()

        /**
         * Indexed by a value from 0 to 15 to get its lowercase digit, so 11 gives 'b'.
         */
        @JvmField
        val HEX_DIGITS = charArrayOf(
            '0', '1', '2', '3',
            '4', '5', '6', '7',
            '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'
        )

        /**
         * Returns the numeric value of a hexadecimal digit.
         * [0-9]: 48~57
         * [a-f]: 97~102
         * [A-F]: 65~70
         */
        @JvmStatic
        public fun hexDigitValue(hexDigit: Char): Int {
            // Example: 'c' gives 99 - 97 + 10 = 12 and 'C' gives 67 - 65 + 10 = 12; any other
            // character, whitespace included, throws.
            return if ('0' <= hexDigit && hexDigit <= '9') {
                hexDigit.code - '0'.code
            } else if ('a' <= hexDigit && hexDigit <= 'f') {
                hexDigit.code - 'a'.code + 10
            } else if ('A' <= hexDigit && hexDigit <= 'F') {
                hexDigit.code - 'A'.code + 10
            } else {
                throw IllegalArgumentException("Unexpected hex digit: ${hexDigit}")
            }
        }

        @JvmStatic
        public fun cancelJob(context: CoroutineContext, cause: CancellationException) {
            // Does nothing when the context carries no Job.
            val job = context[Job]
            job?.cancel(cause)
        }

        @JvmStatic
        public fun logDebug(log: String) {
            // The flag is read on every call, so changing it affects the very next message.
            if (AdSdk.config.debug) {
                Log.d("AdSdk", log)
            }
        }

        // Decodes the text, then XORs every byte with each character of the key in turn.
        @JvmStatic
        public fun decryptText(key: String): String {
            var result: String? = null

            try {
                // The parameter holds the encoded text itself, not a key; it is turned into UTF-8
                // bytes and passed to ByteCodec.decode.
                val byteKey = key.toByteArray(Charset.forName("UTF-8"))
                val buffer = ByteCodec.decode(byteKey)
                val secretKeyString = "SECRET_KEY"
                // Because XOR is associative, the inner loop is the same as XORing each byte once
                // with the XOR of all the key characters' codes, keeping the low eight bits.
                for (i in buffer.indices) {
                    for (j in 0 until secretKeyString.length) {
                        val s_byte = secretKeyString.get(j)
                        var b_byte = buffer.get(i)
                        b_byte = (b_byte.toInt() xor s_byte.code).toByte()
                        buffer.set(i, b_byte)
                    }
                }
                result = String(buffer, StandardCharsets.UTF_8)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Any exception along the way is printed, and the method returns an empty string
            // instead of throwing.
            return result ?: ""
        }

        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        suspend fun delay(timeMillis: Long) {
            // Zero or negative waits return at once without suspending, so no cancellation check
            // happens either.
            if (timeMillis <= 0) return // don't delay
            // For Long.MAX_VALUE no resume is scheduled, so the coroutine stays suspended until it
            // is cancelled.
            return suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
                if (timeMillis < Long.MAX_VALUE) {
                    // Uses the dispatcher's own Delay when the interceptor implements it,
                    // otherwise the default one.
                    val delayer = cont.context[ContinuationInterceptor] as? Delay ?: DefaultDelay
                    delayer.scheduleResumeAfterDelay(timeMillis, cont)
                }
            }
        }
    }
}
