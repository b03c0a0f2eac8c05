/*
 * Runs one of three jobs chosen by the integer c. The object e is what the job works on, and the
 * flag d means something different for each job. Kind 0 hands e and d to g_2.a_2.a. Kind 1 reads a
 * stored installation entry under locks, then registers or refreshes it, saves the result and
 * tells the manager it is ready or has failed. Any other kind adds a PetView playing one of two
 * special actions to a preview dialog's pet container.
 */
package com.applovin.exoplayer2.b

import com.welmetra.talking.data.entity.ActivePet
import installations.InstallationException
import installations.InstallationManager
import app.pet.state.PetInfo as PetActionInfo
import app.pet.state.PetView
import app.pet.state.ScreenMetrics as ViewSize
import app.ui.pet.AnimationPreviewDialog as PetPreview
import sync.ProcessLock
import java.io.IOException

class a0_2 : Runnable {
    constructor(c: Int, e: Any, d: Boolean) {
        this.c = c
        this.e = e
        this.d = d
    }

    override fun run() {
        when (c) {
            0 -> {
                g_2.a_2.a(e as g_2.a_2, d)
                return
            }
            1 -> {
                val manager = e as InstallationManager
                val forceRefresh = d
                // The entry is read while holding InstallationManager.lock and, when acquire
                // returns one, a process lock; finally releases the process lock even if readEntry
                // throws.
                val entry = synchronized(InstallationManager.lock) {
                    val app = manager.app
                    app.ensureAlive()
                    val processLock = ProcessLock.acquire(app.context)
                    try {
                        manager.store.readEntry()
                    } finally {
                        processLock?.release()
                    }
                }
                val updated = try {
                    // Entries with status 5 or 3 are registered. Any other entry is refreshed only
                    // when d forces it or tokenCheck reports it expired; otherwise run returns
                    // without saving or notifying.
                    if (entry.statusCode() != 5 && entry.statusCode() != 3) {
                        if (!forceRefresh && !manager.tokenCheck.isExpired(entry)) {
                            return
                        }
                        manager.refreshToken(entry)
                    } else {
                        manager.registerEntry(entry)
                    }
                } catch (ex: InstallationException) {
                    manager.notifyError(ex)
                    return
                }
                manager.saveEntry(updated)
                manager.notifyIdChange(entry, updated)
                // Only an updated entry with status 4 has its id cached; the save and the
                // id-change notice happen for every outcome that reaches this point.
                if (updated.statusCode() == 4) {
                    manager.cacheId(updated.id)
                }
                if (updated.statusCode() == 5) {
                    manager.notifyError(InstallationException())
                } else {
                    val state = updated.state
                    // A state of 1 or 2 is reported as an IOException instead of the entry being
                    // announced as ready.
                    if (state == 2 || state == 1) {
                        manager.notifyError(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
                    } else {
                        manager.notifyReady(updated)
                    }
                }
                return
            }
            else -> {
                val preview = e as PetPreview
                val pet = preview.pet
                val id = pet.id
                val type = pet.type
                val activePet = ActivePet(0, id, type = type)
                val petId = pet.id.toString()
                // Here d picks the action: true plays special, false plays special2.
                val action = if (d) "special" else "special2"
                val left = pet.isLeft
                val actionInfo = PetActionInfo(petId, action, left)
                // Measured sizes are 0 until the container has been measured, so the PetView gets
                // a real size only if this runs after layout.
                val measuredHeight = preview.binding.petContainer.measuredHeight
                val measuredWidth = preview.binding.petContainer.measuredWidth
                val context = preview.mContext
                val size = ViewSize(measuredHeight, measuredWidth)
                val petView = PetView(context, activePet, actionInfo, size)
                preview.binding.petContainer.addView(petView)
                return
            }
        }
    }

    val c: Int
    val e: Any
    val d: Boolean

}
