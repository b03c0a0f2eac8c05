/*
 * Shows the detail screen's current pet on a PetLayout and then loads an image for it. The
 * constructor stores the layout, pet and screen as untyped values. run casts each one to its
 * concrete type, builds a PetActionInfo from the screen's pet and its two lock flags, and passes
 * it to the layout. Only while the screen is still alive does it start a Glide load into a target
 * wrapped around the same layout.
 */
package com.applovin.exoplayer2.b

import com.bumptech.glide.Glide
import com.welmetra.talking.data.entity.ActivePet
import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity
import com.welmetra.talking.widget.pet.PetLayout
import app.pet.detail.PetBackgroundTarget as BindStickerBitmapTarget
import app.pet.state.PetInfo as PetActionInfo
import app.overlay.BitmapLoader
import java.io.File

class PetPreviewRunnable : Runnable {
    constructor(layout: Any, pet: Any, kind: Int, activity: Any) {
        this.kind = kind
        this.layout = layout
        this.pet = pet
        this.activity = activity
    }

    override fun run() {
        // Only the app's branch (the pet preview on the detail screen) is kept; the other kinds
        // were library code.
        run {
                val layout = this.layout as PetLayout
                val measurePet = pet as ActivePet
                val activity = this.activity as BuddyDetailActivity
                val activeInfo = PetActionInfo(
                    activity.mPet.id.toString(),
                    3,
                    if (activity.mPet.specialLock) 1 else 0,
                    if (activity.mPet.special2Lock) 1 else 0,
                    activity.mPet.isLeft
                )
                layout.showPet(measurePet, activeInfo)
                // Glide refuses to start a request for a destroyed activity, so the image load is
                // skipped once the screen is finishing or gone, but the pet itself has already
                // been shown.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    val petId = activity.mPet.id.toString()
                    // The path is basePath/<pet id>/ic_main_item/01.png; for example, pet id 7
                    // gives basePath/7/ic_main_item/01.png.
                    Glide.with(activity)
                        .load(File(BitmapLoader.basePath + File.separator + petId + File.separator + "ic_main_item" + File.separator + "01.png"))
                        .into(BindStickerBitmapTarget(layout))
                }
        }
    }

    val kind: Int
    val pet: Any
    val activity: Any
    val layout: Any
}
