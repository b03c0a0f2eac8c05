package behavior

import app.behavior.idle.IdleBehavior
import app.pet.state.PetInfo
import app.pet.state.TextRange

/**
 * Held while the pet is dragged: loops the "drag" frames in place; the finger moves the pet.
 */
class WanderBehavior(petConfig: PetInfo) : PetBehavior(petConfig) {
    override val name: String
        get() = "drag"
    override val direction: Int
        get() = 2
    override val isRepeating: Boolean
        get() = false

    override fun setFlags(appFront: Boolean, appSide: Boolean, isLandscape: Boolean, isPortrait: Boolean) {
    }

    override fun createFrames(frameCount: Int): ArrayList<TextRange> {
        val frames = ArrayList<TextRange>()
        for (i in 0 until frameCount) frames.add(TextRange(name, 0, 0, i, 8))
        return frames
    }

    override fun createNextBehavior(): PetBehavior? {
        return IdleBehavior(direction, petConfig)
    }
}
