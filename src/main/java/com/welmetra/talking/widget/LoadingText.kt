package com.welmetra.talking.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.Job

@SuppressLint("AppCompatCustomView")
class LoadingText : AppCompatTextView {
    @JvmField
    var enabled = true
    var showCursor = false

    /** While set (and visible), the dots animation keeps running. */
    var loading = false

    var currentJob: Job? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The cursor line sits just right of the final character of the last line. Its x is that
     * character's left edge, plus its measured width, plus cursorOffset. No text, no cursor.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showCursor) {
            val layout = layout
            if (layout != null && text.isNotEmpty()) {
                val xCursor: Float
                val yCursor: Float
                val lastLineEnd = layout.getLineEnd(layout.lineCount - 1)
                val left = layout.getPrimaryHorizontal(lastLineEnd - 1)
                val right = paint.measureText(text.subSequence(lastLineEnd - 1, lastLineEnd).toString()) + left
                xCursor = right + cursorOffset
                yCursor = (height - this.paddingBottom).toFloat()
                // For example, height 100, paddings 10 and textSize 40 give a line from y 40 down
                // to y 90.
                val yStart = yCursor - textSize - this.paddingTop
                val cursor = Paint()
                cursor.color = textColors.defaultColor
                cursor.strokeWidth = cursorWidth
                canvas.drawLine(xCursor, yStart, xCursor, yCursor, cursor)
            }
        }
    }
    val cursorOffset = 6f
    val cursorWidth = 8f

    /**
     * enabled is cleared and the current job cancelled before the new text is set.
     */
    fun setNewText(text: String) {
        enabled = false
        currentJob?.cancel(null)
        setText(text)
    }

}
