package com.applovin.exoplayer2.a

import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.tasks.OnSuccessListener
import com.welmetra.talking.common.utils.UpdateUtil

class p_2 : OnSuccessListener<Any?> {
    /**
     * The in-app update check's result (the library's ExoPlayer kinds are not kept). e is 0, the
     * flexible flow that UpdateUtil runs.
     */
    constructor(activity: AppCompatActivity) {
        c = 2
        e = 0
        d = activity
    }

    // A downloaded update shows the snackbar; an available one starts the flexible flow.
    override fun onSuccess(info: Any?) {
        UpdateUtil.onUpdatedInfoObtained(d as AppCompatActivity, info as AppUpdateInfo)
    }

    val c: Int
    val d: Any
    val e: Int

}
