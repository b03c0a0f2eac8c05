/*
 * Gathers many unrelated callback interfaces in one class, where the constructor value kind picks
 * the branch in each method that has more than one. apply, createExtractors, d, e and fromBundle
 * switch on kind, and any unmatched value falls to their else branch, so one kind can mean
 * different things to different methods. The other methods ignore kind and either forward to a
 * fixed target or do nothing. No state is held beyond kind, so calls may come in any order.
 */
package app.network

import android.content.Context
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import android.util.Log
import android.view.View
import app.callback.CallbackHost
import com.applovin.exoplayer2.ab_2
import com.applovin.exoplayer2.am
import com.applovin.exoplayer2.ax
import com.applovin.exoplayer2.az
import com.applovin.exoplayer2.h.ad
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.inmobi.media.eg
import com.inmobi.media.ei
import com.welmetra.talking.widget.LabelsView
import java.io.IOException

/**
 * kind is not range-checked; for example, kind 5 takes the else branch in every switching method.
 */
class DispatchAdapter constructor(val kind: Int) :
    x3.e_2<Any>,
    com.applovin.exoplayer2.l.p_2.b_2<Any?>,
    com.applovin.exoplayer2.g_2.a_2<com.applovin.exoplayer2.g_2>,
    com.applovin.exoplayer2.l.h_2<Any?>,
    com.applovin.exoplayer2.e.l_2,
    p1.h_2,
    z1.o_2.a_2<Any?, Any?>,
    q5.f_2.a_2<Context>,
    u4.a_2.a_3<Any?>,
    f4.a_2.a_3<Any>,
    p1.e_2<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    ei.a_2,
    ra.a_2.a_3,
    LabelsView.LabelsCallback,
    CallbackHost.FinishListener {

    override fun accept(listener: Any?) {
        (listener as com.applovin.exoplayer2.d.g_2.a_2).a()
    }

    override fun apply(input: Any?): Any? {
        // Kind 17 throws every time and needs input to be a Throwable; kinds 18 and 19 need a
        // Cursor.
        return when (kind) {
            17 -> {
                throw a2.a_2("Timed out while trying to acquire the lock.", input as Throwable)
            }
            18 -> {
                return (input as Cursor).count > 0
            }
            19 -> {
                // Moves the cursor forward, so repeated calls walk the rows and give false once
                // past the last one.
                return (input as Cursor).moveToNext()
            }
            else -> {
                // Every other kind expects a p5.i_2 and returns a new array sized by h() and
                // filled by i; a nonzero U() afterwards throws instead of returning the array.
                val message = input as p5.i_2
                try {
                    val size = message.h()
                    val bytes = ByteArray(size)
                    com.google.protobuf.i_2.a_2(bytes, size).also { output ->
                        message.i(output)
                        if (output.U() != 0) {
                            throw IllegalStateException("Did not write as much data as expected.")
                        }
                    }
                    return bytes
                } catch (e: IOException) {
                    // The IOException is rethrown unchecked, with n's text and the original cause
                    // kept.
                    throw RuntimeException(message.n("byte array"), e)
                }
            }
        }
    }

    override fun b(provider: u4.b_2<Any?>) {
    }

    override fun c(message: String) {
        // Logs to Logcat under the same "http" tag and prefix as the logger in
        // OkHttpClientProvider.
        Log.d("http", "http log: ".plus(message))
    }

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
        // Kinds 6 to 9 each have their own factory; every other kind, such as 0, uses w_2.
        return when (kind) {
            6 -> com.applovin.exoplayer2.e.a.a_2.e()
            7 -> com.applovin.exoplayer2.e.e.d_2.i()
            8 -> com.applovin.exoplayer2.e.g.e_2.e()
            9 -> com.applovin.exoplayer2.e.i.a_2.b()
            else -> com.applovin.exoplayer2.e.i.w_2.b()
        }
    }

    override fun d(container: x3.v_2): Any {
        // Only kind 0 gets FirebaseMessagingRegistrar; kinds 1, 22 and all others get
        // RemoteConfigRegistrar.
        return when (kind) {
            0 -> FirebaseMessagingRegistrar.a(container)
            else -> RemoteConfigRegistrar.a(container)
        }
    }

    override fun e(reader: JsonReader): Any {
        return when (kind) {
            // Reads filename and Base64 contents in either order and skips other keys; a repeated
            // key keeps its last value.
            22 -> {
                reader.beginObject()
                var filename: String? = null
                var contents: ByteArray? = null
                while (reader.hasNext()) {
                    val name = reader.nextName()
                    if (name != "filename") {
                        if (name != "contents") {
                            reader.skipValue()
                            continue
                        }
                        contents = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                        if (contents == null) {
                            throw NullPointerException("Null contents")
                        }
                        continue
                    }
                    filename = reader.nextString()
                    if (filename == null) {
                        throw NullPointerException("Null filename")
                    }
                }
                reader.endObject()
                // Collects all absent keys before throwing, so an object with neither gives
                // "Missing required properties: filename contents".
                var missing = if (filename == null) " filename" else ""
                if (contents == null) {
                    missing = missing + " contents"
                }
                if (missing.isNotEmpty()) {
                    throw IllegalStateException("Missing required properties:" + missing)
                }
                e4.f_2(filename, contents)
            }
            else -> {
                // Fills the builder from name, size, uuid and baseAddress; keys that never appear
                // are left unset when builder.a() runs.
                val builder = e4.n_2.a_2()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "name" -> {
                            val name = reader.nextString() ?: throw NullPointerException("Null name")
                            builder.c = name
                        }
                        "size" -> builder.b = reader.nextLong()
                        "uuid" -> {
                            // The decoded bytes become text through the charset e4.a0_2.a.
                            val bytes = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                            builder.d = String(bytes, e4.a0_2.a)
                        }
                        "baseAddress" -> builder.a = reader.nextLong()
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                builder.a()
            }
        }
    }

    /**
     * On API 24 (N) and later this gives minSdkVersion as text; on older devices, or when
     * applicationInfo is null, it gives "".
     */
    override fun f(context: Context): String {
        return (context.applicationInfo?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) this.minSdkVersion else null
        } ?: "").toString()
    }

    override fun finish(finished: Boolean) {
    }

    override fun fromBundle(bundle: Bundle): com.applovin.exoplayer2.g_2 {
        // Kinds 1–4 and 11–14 each restore their own type; any other kind, such as 0, uses o_2.
        return when (kind) {
            1 -> ab_2.b(bundle)
            2 -> am.b(bundle)
            3 -> ax.c(bundle)
            4 -> az.c(bundle)
            11 -> com.applovin.exoplayer2.h.a.a_2.b(bundle)
            12 -> ad.b(bundle)
            13 -> com.applovin.exoplayer2.i.a_2.b(bundle)
            14 -> com.applovin.exoplayer2.j.i_2.b(bundle)
            else -> com.applovin.exoplayer2.m.o_2.b(bundle)
        }
    }

    override fun a(exception: Exception?) {
    }

    override fun invoke(listener: Any?, flags: com.applovin.exoplayer2.l.m_2) {
        com.applovin.exoplayer2.a.a_2.i0(listener as com.applovin.exoplayer2.a.b_2, flags)
    }

    override fun onImpressed(view: View, impressed: Any?) {
        eg.b(view, impressed)
    }

    /**
     * Ignores result and returns a finished Task that holds null.
     */
    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult(null)
    }
}
