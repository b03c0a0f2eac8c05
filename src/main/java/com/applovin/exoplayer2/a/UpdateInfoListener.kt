package com.applovin.exoplayer2.a

import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.tasks.OnSuccessListener
import com.welmetra.talking.common.utils.UpdateUtil

class UpdateInfoListener : OnSuccessListener<Any?> {
    /**
     * The in-app update check's result (the library's ExoPlayer kinds are not kept). updateType is
     * the flexible flow that UpdateUtil runs.
     */
    constructor(activity: AppCompatActivity) {
        kind = 2
        updateType = AppUpdateType.FLEXIBLE
        this.activity = activity
    }

    // A downloaded update shows the snackbar; an available one starts the flexible flow.
    override fun onSuccess(info: Any?) {
        UpdateUtil.onUpdatedInfoObtained(activity as AppCompatActivity, info as AppUpdateInfo)
    }

    val kind: Int
    val activity: Any
    val updateType: Int

}
