/*
 * Starts FloatWindowActivity in a new, cleared task with a permission flow-type extra. It uses the
 * same rules as FloatTopLauncher and shares its launched flag: with overlay permission, the first
 * call launches after 500 ms and blocks later calls; without permission, every call launches.
 */
package app.overlay

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.welmetra.talking.App
import com.welmetra.talking.ui.float_.FloatWindowActivity
import overlay.OverlayPermission

object PermissionWindowLauncher {


    fun show() {

        val context = App.instance

        val intent = Intent(context, FloatWindowActivity::class.java)
        intent.putExtra(
            "type_flow_window",
            "com.welmetra.talking.top.permission"
        )
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Checks FloatTopLauncher's flag, so a top launch made earlier blocks this one as well.
        if (!FloatTopLauncher.launched) {
            val canDraw = OverlayPermission.isGranted(App.instance)
            if(canDraw) {
                FloatTopLauncher.launched=true

                // The no-arg Handler binds to the calling thread's Looper, so callers need one.
                Handler().postDelayed({
                    context.startActivity(intent)
                }, 500)
            }else{
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post {
                    context.startActivity(intent)
                }
            }
        }
    }


}
