/*
 * Handles a tap on a pet in the list by logging a PetListPageClick event with the pet's name. It
 * then shows an interstitial ad for inter_pet_list_info and navigates inside the callback given to
 * it. The callback opens the detail screen when a folder named by the pet's id exists under
 * BitmapLoader.basePath, otherwise the download screen.
 */
package app.pet.list

import android.content.Intent
import android.os.Bundle
import app.ad.InterstitialAdType
import com.blankj.utilcode.util.FileUtils
import app.overlay.BitmapLoader
import app.util2.Analytics
import com.welmetra.talking.data.entity.Pet
import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity
import com.welmetra.talking.ui.pet.download.DownloadActivity
import com.welmetra.talking.ui.pet.list.BuddyListActivity
import java.io.File

class PetListClickHandler(
    private val activity: BuddyListActivity
) : Function1<Pet, Unit> {

    override fun invoke(pet: Pet) {
        Analytics.logEvent(
            "PetListPageClick",
            Bundle().apply { putString("pet_name", pet.name) }
        )
        // Navigation runs only when InterstitialAdType.show calls this lambda, so its timing
        // follows that call.
        InterstitialAdType.show(
            activity,
            "inter_pet_list_info",
            true
        ) {
            // A pet whose folder already exists opens its detail page, any other is downloaded first
            val petFolder = FileUtils.getFileByPath(BitmapLoader.basePath + File.separator + pet.id)
            // A null result, a missing path or a plain file with that name all send the pet to the
            // download screen.
            if (petFolder != null && petFolder.exists() && petFolder.isDirectory) {
                activity.startActivity(
                    Intent(activity, BuddyDetailActivity::class.java)
                        .putExtra("params_pet_entity", pet)
                )
            } else {
                activity.startActivity(
                    Intent(activity, DownloadActivity::class.java)
                        .putExtra("params_pet_entity", pet)
                        .putExtra("type", 0)
                )
            }
        }
    }
}
