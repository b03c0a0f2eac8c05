/*
 * Presentation bound to an off-screen virtual display created just for it.
 */
package app.ui.talking

import android.app.Presentation
import android.content.Context
import android.graphics.Color
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.view.Display
import android.widget.TextView
import com.welmetra.talking.R
import com.welmetra.talking.App

class VirtualDisplayPresentation(context: App) : Presentation(context, createDisplay(context)) {
    companion object {
        /**
         * Builds a 500 by 500 pixel virtual display at the device's density with no surface and no
         * flags, and returns its Display for the Presentation constructor; it must run before the
         * instance exists, so it lives in the companion.
         */
        private fun createDisplay(context: App): Display {
            val manager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            return manager
                .createVirtualDisplay(
                    "virtual_display_other",
                    500,
                    500,
                    context.resources.configuration.densityDpi,
                    null,
                    0
                )
                .display
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        TextView(context).apply {
            setBackgroundColor(Color.BLACK)
            textSize = 30.0f
            setText(R.string.app_name)
            setTextColor(Color.BLACK)
        }
    }
}
