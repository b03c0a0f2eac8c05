package util

import android.content.res.Resources

/** dp to pixels with the screen's density. */
object DensityUtils {
    @JvmStatic
    fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp2px(dp) + 0.5f).toInt()
}
