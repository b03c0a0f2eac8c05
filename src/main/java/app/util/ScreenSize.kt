/*
 * Reports the display's width and height in pixels from system resources.
 */
package app.util

import android.content.res.Resources

object ScreenSize {
    fun width(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun height(): Int = Resources.getSystem().displayMetrics.heightPixels
}
