/*
 * Maps a view click to an action chosen by kind, in the same way as DispatchClickListener but with
 * its own action table: each branch casts the untyped target to the type it expects and calls into
 * it. Kinds 0 to 10 have their own branches, and any other value reaches the TalkingPopupView
 * branch. Some branches only forward to a nullable callback or dismiss a dialog. Others first log
 * an analytics event, or build and show a follow-up dialog whose actions are wired back to the
 * target.
 */
package click

import android.os.Bundle
import app.ad.InterstitialAdType
import app.alledor.AlleDorFragment
import app.chat.ChatPopupView
import app.home.DefaultChatClickHandler
import app.home.HomeFragment
import app.overlay.MarketRedirectAction
import app.overlay.RateLaterAction
import app.permission.AuthorizePopup
import app.rating.RatingDialog
import app.ui.pet.BuddyDeleteDialog
import app.ui.pet.AnimationPreviewDialog
import app.ui.talking.TalkingPopupView
import app.util2.Analytics
import com.welmetra.talking.App
import com.welmetra.talking.ui.float_.FloatVideoFragment
import com.welmetra.talking.ui.main.MainActivity
import com.welmetra.talking.ui.pet.list.BuddyListActivity
import com.welmetra.talking.ui.set.SettingActivity
import com.welmetra.talking.ui.sound.PermissionActivity
import com.welmetra.talking.ui.sound.PermissionActivity.GrantAction
import com.welmetra.talking.ui.transfer.TransferActivity

class PopupClickListener(private val target: Any, private val kind: Int) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View?) {
        when(kind) {
            0 -> {
                target as FloatVideoFragment
                // listener is nullable, so with no listener set this click does nothing.
                target.listener?.onClose()
            }
            1 -> {
                target as MainActivity
                target.setCurrentPage(1)
            }
            2 -> {
                target as AlleDorFragment
                target.startGeneration()
            }
            3 -> {
                target as HomeFragment
                // DefaultChatClickHandler is given the fragment and passed to the interstitial
                // call, so the follow-up runs through InterstitialAdType.show.
                InterstitialAdType.show(target.requireActivity(), "inter_main_default_session", true,
                    DefaultChatClickHandler(target)
                )
            }
            4 -> {
                target as BuddyDeleteDialog
                target.dismiss()
            }
            5 -> {
                target as AnimationPreviewDialog
                // The event carries ad_type as the literal text null and type 0, and it is logged
                // before the dialog is dismissed.
                val trackData = Bundle().apply {
                    putString("ad_type", "null")
                    putInt("type", 0)
                }
                Analytics.logEventWithParams("UnlockPopupClick", trackData)
                target.dismiss()
            }
            6 -> {
                target as BuddyListActivity
                target.finish()
            }
            7 -> {
                target as ChatPopupView
                Analytics.logEvent("ChatRVPopupIAP")
                // The order is event, then the optional secondary callback, then dismiss; a null
                // callback is skipped and the popup still closes.
                target.onSecondaryClick?.invoke()
                target.dismiss()
            }
            8 -> {
                target as SettingActivity
                // The rate and later actions each receive both the dialog and the activity, and
                // they are attached before show() is called.
                RatingDialog(target).apply {
                    onRate = MarketRedirectAction(this, target)
                    onLater = RateLaterAction(this, target)
                }.show()
            }
            9 -> {
                target as AuthorizePopup
                // Only runs the confirm callback; this branch does not dismiss the popup itself.
                target.onConfirm?.invoke()
            }
            10 -> {
                target as PermissionActivity
                Analytics.logEvent("PetGuide1PageClick")
                // The new popup gets GrantAction as onConfirm, which is the callback that kind 9
                // invokes, and it is set before the popup is shown.
                AuthorizePopup(target).apply {
                    onConfirm = GrantAction(this, target)
                }.show()
            }
            else -> {
                target as TalkingPopupView
                target.toggle()
                // Same as the matching branch in DispatchClickListener, except that the first
                // argument to createIntent is 2 instead of 1.
                TransferActivity.Launcher.createIntent(App.instance, 2, 1).also {
                    com.blankj.utilcode.util.ActivityUtils.startActivity(it)
                }
            }

        }
    }
}
