/*
 * Dispatches clicks for several screens by an integer kind. Each kind casts target to one screen
 * or dialog type and runs that screen's action. Kind 0 buys the selected plan, 1 shares an image
 * file, 2 and 3 confirm a dialog, 4 opens an animation preview, 5 handles a chat popup, 6 asks for
 * the overlay permission, and any other kind opens the transfer screen from a talking popup. The
 * listener holds no state beyond target and kind, and it reads all data from target at click time.
 */
package app.iap

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import app.alledor.AlleDorFragment
import app.billing.PurchaseCache
import app.billing.PurchaseRequest
import app.chat.ChatPopupView
import com.blankj.utilcode.util.FileUtils
import app.overlay.PermissionWindowLauncher
import app.ui.pet.BuddyDeleteDialog
import app.ui.pet.AnimationPreviewDialog
import app.ui.talking.TalkingPopupView
import app.util2.Analytics
import com.welmetra.talking.App
import com.welmetra.talking.R
import com.welmetra.talking.ui.iap.IAPActivity
import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity
import com.welmetra.talking.ui.sound.PermissionActivity
import com.welmetra.talking.ui.transfer.TransferActivity
import java.io.File

/**
 * The kind picks the action and fixes the expected type of target, so a mismatched target throws
 * ClassCastException on click.
 */
class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        perform(kind)
    }

    private fun perform(kind: Int) {
        when (kind) {
            0 -> {
                val iapActivity = target as IAPActivity
                val adapter = iapActivity.adapter
                // selectedPosition is used directly as an index into data, so it must be a valid
                // list index.
                val skuDetail = adapter.data[adapter.selectedPosition]
                try {
                    // The listener is installed before the purchase starts, so the result reaches
                    // PurchaseListener for this activity. Any exception is printed and swallowed,
                    // leaving the screen open.
                    PurchaseCache.purchaseListener = PurchaseListener(iapActivity)
                    PurchaseCache.purchase(PurchaseRequest(iapActivity, skuDetail))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }
            1 -> {
                val alleDorFragment = target as AlleDorFragment
                Analytics.logEvent("ArtPageClick");
                val result = alleDorFragment.viewModel.tempImagePath
                if (!FileUtils.isFileExists(result)) {
                    alleDorFragment.showToast(R.string.error_image_bad);
                } else {
                    // The authority must match a FileProvider declared for the app, or
                    // getUriForFile throws IllegalArgumentException; the chooser is started with
                    // FLAG_ACTIVITY_NEW_TASK.
                    val uriForFile = FileProvider.getUriForFile(alleDorFragment.requireContext(), "com.welmetra.talking.fileprovider", File(result))
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.putExtra(Intent.EXTRA_TEXT, "")
                    intent.putExtra(Intent.EXTRA_STREAM, uriForFile)
                    intent.type = "image/*"

                    alleDorFragment.startActivity(Intent.createChooser(intent, "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                return
            }
            2 -> {
                val buddyDetailView = target as BuddyDeleteDialog
                // Cancel is turned off before the confirm callback runs, and the dialog is
                // dismissed whether or not a callback is set.
                buddyDetailView.setCancelable(false)
                buddyDetailView.onConfirm?.invoke()
                buddyDetailView.dismiss()
                return
            }
            3 -> {
                val petView = target as AnimationPreviewDialog
                // Same order as kind 2, with onUnlock as the callback.
                petView.setCancelable(false)
                petView.onUnlock?.invoke()
                petView.dismiss()
                return
            }
            4 -> {
                val detailActivity = target as BuddyDetailActivity
                // Pets with specialLock set never open an AnimationPreviewDialog.
                if (!detailActivity.mPet.specialLock) {
                    AnimationPreviewDialog(detailActivity.mPet, true, detailActivity).show()
                }
                return
            }
            5 -> {
                val popupView = target as ChatPopupView
                Analytics.logEvent("ChatRVPopupClick")
                // The event is logged first, then the optional primary callback runs, then the
                // popup closes.
                popupView.onPrimaryClick?.invoke()
                popupView.dismiss()
                return
            }
            6 -> {
                val permissionActivity = target as PermissionActivity
                Analytics.logEvent("PetGuide2PageClick")
                val authorizeBundle = Bundle()
                authorizeBundle.putString("authorizes", "over_other_apps")
                Analytics.logEventWithBundle("AuthorizePopupPageView", authorizeBundle)

                val packageURI = Uri.parse("package:${permissionActivity.packageName}")
                val intent: Intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    packageURI
                )
                val manager = com.blankj.utilcode.util.Utils.getApp().packageManager
                val info: List<ResolveInfo> = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                // The settings screen is started only when some activity resolves the intent, so a
                // device with none logs an error instead of throwing ActivityNotFoundException.
                if (info.size > 0) {
                    permissionActivity.startActivityForResult(intent, 6)
                } else {
                    Log.e("ActivityUtils", "intent is unavailable")
                }

                // authorizePending is set and the permission window is shown even when the
                // settings screen could not be opened.
                permissionActivity.authorizePending = true
                PermissionWindowLauncher.show()
                return
            }
        }
        // Any kind outside 0 to 6 ends up here and expects target to be a TalkingPopupView.
        val talkingPopupView = target as TalkingPopupView
        // The popup is toggled first, then TransferActivity starts from the current top activity,
        // with the application as the intent's context.
        talkingPopupView.toggle()
        com.blankj.utilcode.util.ActivityUtils.startActivity(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), TransferActivity.Launcher.createIntent(App.instance, 0, 1))

    }
}
