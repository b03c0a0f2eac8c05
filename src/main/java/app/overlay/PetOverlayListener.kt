/*
 * Receives taps and drags from a pet view and passes them to OverlayManager: a tap toggles the
 * talking popup, and a move updates the pet's window position.
 */
package app.overlay

import app.pet.state.PetView

class PetOverlayListener : PetView.Listener {

    override fun onSingleTap() {
        OverlayManager.talkingPopup.value.toggle()
    }

    override fun onPositionChanged(petID: Int, x: Int, y: Int) {
        // Position updates for unknown ids are ignored.
        val petView = OverlayManager.petOverlays[petID]
        if (petView != null) {
            OverlayManager.updateViewPosition(
                petView,
                x,
                y,
                OverlayManager.petOverlayParams[petID]!!
            )
        }
    }
}
