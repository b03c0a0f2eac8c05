/*
 * Reveals txt one character per interval on the main thread, flipping the cursor at every fifth
 * index, then marks msg typed, hides the cursor and calls onComplete.
 */
package app.ui.talking

import com.welmetra.talking.data.entity.Message
import com.welmetra.talking.widget.LoadingText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun typewrite(
    text: LoadingText,
    txt: String,
    interval: Long,
    msg: Message,
    onComplete: () -> Unit
) {
    text.showCursor = true

    for (i in txt.indices) {
        // Blink the cursor every fifth character
        if (i % 5 == 0) {
            // At index 0 the cursor flips off from the true set above, and at index 5 it flips
            // back on.
            text.showCursor = !text.showCursor
            text.invalidate()
        }

        delay(interval)
        withContext(Dispatchers.Main) { text.text = txt.substring(0, i + 1) }
    }

    msg.typed = true
    text.showCursor = false

    onComplete()
}
