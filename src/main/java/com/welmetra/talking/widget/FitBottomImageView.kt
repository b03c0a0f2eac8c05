/*
 * Draws the image centred across the width and resting on the bottom edge, as long as the
 * drawable's bounds fit inside the view. A larger drawable is drawn the normal ImageView way.
 * onMeasure stores the measured size, and onDraw reads it.
 */
package com.welmetra.talking.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class FitBottomImageView : AppCompatImageView {
    private var measuredWidth = 0
    private var measuredHeight = 0

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    override fun onDraw(canvas: Canvas) {
        val drawable = drawable ?: return
        val rect = drawable.bounds
        val w = rect.width()
        val h = rect.height()
        // Compares the drawable's bounds with the stored measured size and ignores padding and
        // scale type.
        if (w > measuredWidth || h > measuredHeight) {
            super.onDraw(canvas)
            return
        }

        canvas.save()
        // The offset uses integer division. For example, a 300x400 view with 100x50 bounds
        // translates by (100, 350).
        val paddingLeft = (measuredWidth - w) / 2
        //确定绘制点
        canvas.translate((paddingLeft).toFloat(), (measuredHeight - h).toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredWidth = getMeasuredWidth()
        measuredHeight = getMeasuredHeight()
    }
}
