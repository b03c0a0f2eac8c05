/*
 * Checks whether AiService is running by scanning the activity manager's running services for its
 * class name.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import com.welmetra.talking.App
import com.welmetra.talking.service.AiService

object ServiceStatus {

    /**
     * True while AiService is among the app's running services.
     */
    @Suppress("DEPRECATION")
    fun isServiceAlive(): Boolean {
        val am = App.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for the whole list rather than a capped count.
        return am.getRunningServices(Int.MAX_VALUE).any { it.service.className == AiService::class.java.name }
    }
}
