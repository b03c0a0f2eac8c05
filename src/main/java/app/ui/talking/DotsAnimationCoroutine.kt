/*
 * Cycles the view's text through one, two and three dots every 500 ms while it is visible and
 * loading; the caller's counter keeps the position across runs.
 */
package app.ui.talking

import android.view.View
import com.welmetra.talking.widget.LoadingText
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun animateDots(view: LoadingText, count: Ref.IntRef) {
    while (view.visibility == View.VISIBLE && view.loading) {
        val sb = StringBuilder()
        for (i in 0..count.element) sb.append("·")

        view.text = sb.toString()
        count.element += 1
        if (count.element >= 3) count.element = 0

        delay(500L)
    }
}
