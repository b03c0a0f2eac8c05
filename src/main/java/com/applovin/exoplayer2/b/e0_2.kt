package com.applovin.exoplayer2.b

import android.content.Intent
import com.bumptech.glide.Glide
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.welmetra.talking.data.entity.ActivePet
import com.welmetra.talking.ui.pet.detail.BuddyDetailActivity
import com.welmetra.talking.widget.pet.PetLayout
import config.ConfigSnapshot
import image.BindStickerBitmapTarget
import messaging.MessageIntentService
import petview.PetActionInfo
import storage.StorageUtil
import java.io.File

class e0_2 : Runnable {
    constructor(f: Any, d: Any, c: Int, e: Any) {
        this.c = c
        this.f = f
        this.d = d
        this.e = e
    }

    override fun run() {
        // c selects the task. f, d and e are cast differently in each branch, so their types must
        // match the c passed in.
        when (c) {
            0 -> g_2.a_2.f(
                f as g_2.a_2,
                d as com.applovin.exoplayer2.v_2,
                e as com.applovin.exoplayer2.c.h_2
            )
            1 -> com.applovin.exoplayer2.m.n_2.a_2.c(
                f as com.applovin.exoplayer2.m.n_2.a_2,
                d as com.applovin.exoplayer2.v_2,
                e as com.applovin.exoplayer2.c.h_2
            )
            2 -> {
                val service = f as MessageIntentService
                val intent = d as Intent
                @Suppress("UNCHECKED_CAST")
                val source = e as TaskCompletionSource<Void?>
                try {
                    service.handleIntent(intent)
                } finally {
                    // The source completes with null even when handleIntent throws, so waiters are
                    // released either way.
                    source.setResult(null)
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val consumer = f as BiConsumer<String, ConfigSnapshot>
                consumer.accept(d as String, e as ConfigSnapshot)
            }
            else -> {
                val layout = f as PetLayout
                val measurePet = d as ActivePet
                val activity = e as BuddyDetailActivity
                // Lock flags are passed as 1 or 0, and the action argument is fixed at 3.
                val activeInfo = PetActionInfo(
                    activity.mPet.id.toString(),
                    3,
                    if (activity.mPet.specialLock) 1 else 0,
                    if (activity.mPet.special2Lock) 1 else 0,
                    activity.mPet.isLeft
                )
                layout.bindPet(measurePet, activeInfo)
                // The pet is bound either way, but the image load is skipped once the activity is
                // finishing or destroyed.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    val petId = activity.mPet.id.toString()
                    // For pet id 7 the loaded file is root/7/ic_main_item/01.png.
                    Glide.with(activity)
                        .load(File(StorageUtil.root + File.separator + petId + File.separator + "ic_main_item" + File.separator + "01.png"))
                        .into(BindStickerBitmapTarget(layout))
                }
            }
        }
    }

    val c: Int
    val d: Any
    val e: Any
    val f: Any
}
