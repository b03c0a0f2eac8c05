package app.lifecycle

import app.listener.Listener
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import com.welmetra.talking.common.utils.UpdateUtil

class UpdateListener : Listener {
    override fun onStateUpdate(state: Any) {
        // Any other type throws here; only the DOWNLOADED status shows the snackbar.
        val state = state as InstallState
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            UpdateUtil.showUpdateSnackbar()
        }
    }
}
