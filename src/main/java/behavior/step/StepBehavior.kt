package behavior.step

import app.behavior.idle.IdleBehavior
import app.pet.state.PetInfo
import app.pet.state.TextRange
import behavior.PetBehavior
import java.util.Random

/**
 * Walks sideways ("walk" frames, 2 px a tick times the animator's scale) for three passes, then
 * idles. Reaching the edge it walks towards ends the walk and turns it round.
 */
open class StepBehavior(
    petConfig: PetInfo,
    override val direction: Int = Random().nextInt(2) + 1
) : PetBehavior(petConfig) {
    override val name: String
        get() = "walk"
    override val isRepeating: Boolean
        get() = true
    override val initialIndex: Int
        get() = if (petConfig.kind == 4) Int.MAX_VALUE else 3

    override fun setFlags(appFront: Boolean, appSide: Boolean, isLandscape: Boolean, isPortrait: Boolean) {
        // The third and fourth flags are the left and right edges.
        if ((direction == 1 && isLandscape) || (direction == 2 && isPortrait)) {
            isRunning = true
        }
    }

    override fun createFrames(frameCount: Int): ArrayList<TextRange> {
        val frames = ArrayList<TextRange>()
        for (i in 0 until frameCount) {
            frames.add(TextRange(name, if (direction == 1) -2 else 2, 0, i, 6))
        }
        return frames
    }

    override fun createNextBehavior(): PetBehavior? {
        return if (isRunning) {
            StepBehavior(petConfig, if (direction == 1) 2 else 1)
        } else {
            IdleBehavior(direction, petConfig)
        }
    }
}
