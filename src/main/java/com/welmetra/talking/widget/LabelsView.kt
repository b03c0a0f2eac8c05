/*
 * Keeps label texts, chip views and selected positions in step: chip i is child i and text i, so
 * every lookup by position depends on setLabels building both together. A tap goes from the chip's
 * click listener to onLabelTapped, which reports the click and then changes selection only through
 * setSelected. onMeasure and onLayout walk the chips with the same wrapping rule, so any change to
 * spacing or wrapping must go into both.
 */
package com.welmetra.talking.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.welmetra.talking.R

/**
 * Tag chips laid out in wrapping rows; taps report the label and toggle its selection by the
 * select type and the max/min limits (0 means no limit).
 */
class LabelsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    enum class SelectType { NONE, SINGLE, MULTI }

    fun interface OnLabelClickListener {
        fun onLabelClick(label: TextView, data: Any?, position: Int)
    }

    fun interface OnLabelSelectListener {
        fun onLabelSelectChange(label: TextView, data: Any?, isSelect: Boolean, position: Int)
    }

    private val labels = ArrayList<String>()
    /**
     * Kept in the order chosen; positions are removed by value, not by index.
     */
    private val selected = ArrayList<Int>()
    private var selectType = SelectType.NONE
    private var maxSelect = 0
    private var minSelect = 0
    private var clickListener: OnLabelClickListener? = null
    private var selectListener: OnLabelSelectListener? = null
    /**
     * Spacing between chips and between rows, converted once from 6 dp.
     */
    private val gap = dp(6)

    /** Positions of the selected labels, in the order they were selected. */
    val selectLabels: List<Int> get() = ArrayList(selected)

    /**
     * Rebuilds every chip and clears the selection without calling the select listener.
     */
    fun setLabels(list: List<String>) {
        removeAllViews()
        labels.clear()
        selected.clear()
        labels.addAll(list)
        list.forEachIndexed { position, text ->
            val label = TextView(context)
            label.text = text
            label.gravity = Gravity.CENTER
            label.setPadding(dp(10), dp(4), dp(10), dp(4))
            label.setTextColor(Color.WHITE)
            label.setOnClickListener { onLabelTapped(label, position) }
            addView(label)
            paint(label, false)
        }
    }

    fun setSelectType(type: SelectType) {
        selectType = type
    }

    fun setMaxSelect(max: Int) {
        maxSelect = max
    }

    fun setMinSelect(min: Int) {
        minSelect = min
    }

    fun setOnLabelClickListener(listener: OnLabelClickListener?) {
        clickListener = listener
    }

    fun setOnLabelSelectChangeListener(listener: OnLabelSelectListener?) {
        selectListener = listener
    }

    private fun onLabelTapped(label: TextView, position: Int) {
        // The click is reported even when the limits below then refuse the selection change.
        clickListener?.onLabelClick(label, labels[position], position)
        if (selectType == SelectType.NONE) return
        if (selected.contains(position)) {
            // With minSelect 1 and one chip selected, tapping that chip leaves it selected.
            if (minSelect > 0 && selected.size <= minSelect) return
            setSelected(position, false)
        } else {
            // SINGLE walks a copy because setSelected edits the list; in MULTI with maxSelect 2
            // and two chosen, a tap on a third chip is ignored.
            if (selectType == SelectType.SINGLE) selected.toList().forEach { setSelected(it, false) }
            else if (maxSelect > 0 && selected.size >= maxSelect) return
            setSelected(position, true)
        }
    }

    /**
     * One listener call per change, so a switch in SINGLE fires each deselect before the select.
     */
    private fun setSelected(position: Int, select: Boolean) {
        val label = getChildAt(position) as TextView
        if (select) selected.add(position) else selected.remove(position)
        paint(label, select)
        selectListener?.onLabelSelectChange(label, labels[position], select, position)
    }

    private fun paint(label: TextView, select: Boolean) {
        label.isSelected = select
        label.setBackgroundResource(
            if (select) R.drawable.rv_selected_item_shape else R.drawable.rv_un_selected_item_shape
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // A chip that is first in its row never wraps, so a chip wider than the row gets a row
            // of its own. Example with 300 px of width, a gap of 6 px and chips 100, 120 and 90
            // wide: x reaches 106, then 232, and 232 + 90 > 300 moves the third chip to a new row.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            x += child.measuredWidth + gap
            widest = maxOf(widest, x)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // Finished rows with their gaps, plus the last row and the vertical padding; resolveSize
        // then fits both sizes to the specs.
        val height = y + rowHeight + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + gap
                rowHeight = 0
            }
            child.layout(
                paddingLeft + x, paddingTop + y,
                paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight
            )
            x += child.measuredWidth + gap
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }

    /**
     * Truncates: 6 dp at density 2.75 is 16.5 px, giving 16.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
