package com.applovin.exoplayer2.a

import android.content.IntentSender
import androidx.appcompat.app.AppCompatActivity
import appupdate.AppUpdateInfo
import appupdate.AppUpdateOptions
import com.welmetra.talking.common.utils.UpdateUtil
import tasks.SuccessListener

class p_2 : com.applovin.exoplayer2.l.p_2.a_2<Any?>, SuccessListener<Any?> {
    /**
     * This constructor fixes c at 2 and e at 0, so invoke goes to a_2.Z and onSuccess may take the
     * snackbar branch.
     */
    constructor(activity: AppCompatActivity) {
        c = 2
        e = 0
        d = activity
    }

    constructor(eventTime: b_2.a_2, value: Int, kind: Int) {
        c = kind
        d = eventTime
        e = value
    }

    override fun onSuccess(info: Any?) {
        val activity = d as AppCompatActivity
        val appUpdateInfo = info as AppUpdateInfo
        // When e is 0 and info.c is 11, only the snackbar is shown and no download is started.
        if (e == 0 && appUpdateInfo.c == 11) {
            UpdateUtil.showUpdateSnackbar()
        } else if (appUpdateInfo.b == 2 && appUpdateInfo.a(
                AppUpdateOptions.defaultOptions(
                    e
                )
            ) != null
        ) {
            UpdateUtil.availableVersionCode = appUpdateInfo.a
            try {
                UpdateUtil.downloader?.e(
                    appUpdateInfo,
                    e,
                    activity
                )
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }

    override fun invoke(o: Any?) {
        // A c of 0 calls a_2.S. Every other value, including 2, calls a_2.Z.
        when (c) {
            0 -> a_2.S(d as b_2.a_2, e, o as b_2)
            else -> a_2.Z(d as b_2.a_2, e, o as b_2)
        }
    }

    val c: Int
    val d: Any
    val e: Int

}
