/*
 * Wraps an OkHttp ResponseBody so that reading it reports download progress under progressKey.
 * Content type and length come straight from the wrapped body. source() wraps the body's source in
 * a ProgressSource and buffers it, then returns that same BufferedSource on later calls.
 */
package app.progress

import com.zenrivo.glide.grogress.GlideProgressCore
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

class ProgressResponseBody(
    val progressKey: String,
    val responseBody: ResponseBody
) : ResponseBody() {
    /**
     * Each body gets its own GlideProgressCore instance.
     */
    val progressManager: GlideProgressCore = GlideProgressCore()
    private var bufferedSource: BufferedSource? = null

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun source(): BufferedSource {
        // Built only once, because a second wrapper would start its byte count again from zero.
        if (bufferedSource == null) {
            val source = responseBody.source()
            val progressSource =
                ProgressSource(this, source, source)

            bufferedSource = progressSource.buffer()
        }
        return bufferedSource!!
    }

}
