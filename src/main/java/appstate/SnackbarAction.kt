package appstate

import android.view.View
import com.welmetra.talking.common.utils.UpdateUtil

/** The snackbar's update action: installs the downloaded update. */
class SnackbarAction : View.OnClickListener {
    override fun onClick(v: View?) {
        UpdateUtil.mAppUpdateManager?.completeUpdate()
    }
}
