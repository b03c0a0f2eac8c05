/*
 * When run, builds a PetView from the preview dialog's pet and the container's measured size, then
 * adds it to that container as a child.
 */
package app.ui.pet

import com.welmetra.talking.data.entity.ActivePet
import app.pet.state.PetView
import app.pet.state.PetInfo
import app.pet.state.ScreenMetrics

class PetViewAdder(val host: AnimationPreviewDialog, val special: Boolean) : Runnable {
    override fun run() {
        // The label follows the flag: "special" or "special2".
        val petInfo = PetInfo(
            host.pet.id.toString(),
            if (special) "special" else "special2",
            host.pet.isLeft
        )
        // Height goes first, then width.
        val screenInfo = ScreenMetrics(
            host.vb.petContainer.measuredHeight,
            host.vb.petContainer.measuredWidth
        )
        val pet = ActivePet(0, host.pet.id, 2.0, type = host.pet.type)
        val petView = PetView(host.mContext, pet, petInfo, screenInfo)
        host.vb.petContainer.addView(petView)
    }
}
