/*
 * Maps a view click to an action picked by kind, on a target typed as Any that each branch casts
 * to the type it expects. Each listener is fixed to one target and one kind when it is built, so
 * the same class serves activities, fragments, dialogs and popups. Kinds 0 to 11 have their own
 * branches, and any other value falls into the TalkingPopupView branch. A target that does not
 * match the type its kind expects makes the cast throw ClassCastException.
 */
package click

import android.content.Intent
import app.ad.InterstitialAdType
import app.alledor.AlleDorFragment
import app.alledor.StoragePermissionCallback
import app.callback.PermissionCallback
import app.chat.ChatPopupView
import onboarding.BaseGuideActivity
import app.home.BuddyListOpener
import app.home.HomeFragment
import app.pet.detail.BuddyActionDialog
import app.ui.pet.DownloadFailedDialog
import app.ui.talking.TalkingPopupView
import app.util2.Analytics
import com.welmetra.talking.App
import com.welmetra.talking.ui.float_.FloatWindowActivity
import com.welmetra.talking.ui.iap.IAPActivity
import com.welmetra.talking.ui.main.MainActivity
import com.welmetra.talking.ui.session.SessionActivity
import com.welmetra.talking.ui.set.SettingActivity
import com.welmetra.talking.ui.sound.PermissionActivity
import com.welmetra.talking.ui.transfer.TransferActivity

/**
 * The cast at the top of each branch both checks target and smart-casts it, so the later calls in
 * that branch use the concrete type.
 */
class DispatchClickListener(private val target: Any, private val kind: Int) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View?) {
        when(kind) {
            0 -> {
                target as FloatWindowActivity
                target.finish()
            }
            1 -> {
                target as BaseGuideActivity
                target.nextStep()
            }
            2 -> {
                target as IAPActivity
                target.finish()
            }
            3 -> {
                target as MainActivity
                // the menu opens the settings
                target.startActivity(Intent(target, SettingActivity::class.java))
            }
            4 -> {
                target as AlleDorFragment
                Analytics.logEvent("ArtPageClick")
                // The storage permission request gets its callback chain,
                // StoragePermissionCallback wrapped in PermissionCallback, before request() starts
                // the prompt, so the result has a receiver when it arrives.
                val callback = StoragePermissionCallback(target)
                val permissionRequest = com.blankj.utilcode.util.PermissionUtils.permission(com.blankj.utilcode.constant.PermissionConstants.STORAGE)
                permissionRequest.callback(PermissionCallback(callback))
                permissionRequest.request()
            }
            5 -> {
                target as HomeFragment

                Analytics.logEvent("ChatClickPet")

                // BuddyListOpener is handed to InterstitialAdType.show instead of being run here,
                // so the follow-up to this click runs only through that call.
                InterstitialAdType.show(target.requireActivity(), "inter_main_pet_list", true, BuddyListOpener)

            }
            6 -> {
                target as DownloadFailedDialog
                // The optional secondary callback runs before dismiss(); when it is null it is
                // skipped and the dialog still closes.
                target.onSecondaryClick?.invoke()
                target.dismiss()
            }
            7 -> {
                target as BuddyActionDialog
                // Same order as kind 6: the nullable onDismiss callback runs first, then the
                // dialog closes either way.
                target.onDismiss?.invoke()
                target.dismiss()
            }
            8 -> {
                target as ChatPopupView
                target.dismiss()
            }
            9 -> {
                target as SessionActivity
                target.showRewardDialog()
            }
            10 -> {
                target as SettingActivity
                // Shares a Google Play listing link, built from this app's own package name, as
                // plain text through the system chooser.
                val link = "https://play.google.com/store/apps/details?id=${target.packageName}"
                val shareIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, link)
                }
                // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when ActivityUtils launches
                // it from a context that is not an Activity.
                val chooser = Intent.createChooser(shareIntent, "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                com.blankj.utilcode.util.ActivityUtils.startActivity(chooser)
            }
            11 -> {
                target as PermissionActivity
                target.finish()
            }
            else -> {
                // Reached by every kind outside 0 to 11. It toggles the popup, then opens
                // TransferActivity with arguments 1 and 1, where the matching branch in
                // PopupClickListener passes 2 and 1.
                target as TalkingPopupView
                target.toggle()
                TransferActivity.Launcher.createIntent(App.instance, 1, 1).also {
                    com.blankj.utilcode.util.ActivityUtils.startActivity(it)
                }
            }

        }
    }
}
