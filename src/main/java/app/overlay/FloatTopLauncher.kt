/*
 * Starts FloatTopActivity in a new, cleared task, passing a request code, a top gravity and
 * whether overlay permission is held. With permission, it launches once per process and sets
 * launched after a 500 ms delay; without permission, it launches on every call.
 */
package app.overlay

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import com.welmetra.talking.App
import com.welmetra.talking.ui.float_.FloatTopActivity
import overlay.OverlayPermission

object FloatTopLauncher {

    var launched = false

    fun show() {
        val gravity = Gravity.TOP
        val context = App.instance
        val hasPermission = OverlayPermission.isGranted(App.instance)

        val intent = Intent(context, FloatTopActivity::class.java)


        intent.putExtra("request_code", 2)
        intent.putExtra("gravity", gravity)
        intent.putExtra("is_display", hasPermission)
        // CLEAR_TASK with NEW_TASK replaces any existing task for the activity instead of stacking
        // a new copy.
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // launched is shared with PermissionWindowLauncher, so a launch from either one blocks
        // both.
        if (!launched) {
            val canDraw = OverlayPermission.isGranted(App.instance)
            if (canDraw) {
                launched = true

                // The no-arg Handler binds to the calling thread's Looper, so this branch needs a
                // thread that has one.
                Handler().postDelayed({
                    context.startActivity(intent)
                }, 500)
            } else {
                // launched stays false here, so a later call can launch again once permission is
                // granted.
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post {
                    context.startActivity(intent)
                }
            }
        }
    }


}
