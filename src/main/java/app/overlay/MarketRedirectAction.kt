/*
 * Rating-dialog action that closes the dialog, then opens the app's store listing. It tries the
 * market: scheme first and falls back to the web listing page.
 */
package app.overlay

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.rating.RatingDialog
import com.welmetra.talking.ui.set.SettingActivity

class MarketRedirectAction(val dialog: RatingDialog, activity: SettingActivity) :
    () -> Unit {

    /**
     * An activity context, so startActivity needs no NEW_TASK flag.
     */
    val context: Context = activity

    // Opens the store app, falling back to the web page.
    override fun invoke() {
        dialog.dismiss()

        val marketIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("market://details?id=${context.packageName}")
        }

        // resolveActivity returns null when no installed app handles the URI, which sends control
        // to the web fallback.
        if (marketIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(marketIntent)
        } else {
            val webIntent = Intent(Intent.ACTION_VIEW).apply {
                data =
                    Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
            }
            // If no browser resolves either, the action ends silently with the dialog already
            // dismissed.
            if (webIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(webIntent)
            }
        }
    }
}
