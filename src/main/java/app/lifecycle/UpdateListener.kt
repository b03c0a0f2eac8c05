/*
 * Watches Play Core in-app update install states and prompts through UpdateUtil once the update
 * download has finished.
 */
package app.lifecycle

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.welmetra.talking.common.utils.UpdateUtil

class UpdateListener : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // Only the DOWNLOADED status shows the snackbar.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            UpdateUtil.showUpdateSnackbar()
        }
    }
}
