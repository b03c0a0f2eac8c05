package behavior.step

import app.behavior.idle.IdleBehavior
import app.pet.state.PetInfo
import app.pet.state.PetFrame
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
    override val loopLimit: Int
        get() = if (petConfig.kind == 4) Int.MAX_VALUE else 3

    override fun setFlags(atTop: Boolean, atBottom: Boolean, atLeft: Boolean, atRight: Boolean) {
        // The third and fourth flags are the left and right edges.
        if ((direction == 1 && atLeft) || (direction == 2 && atRight)) {
            edgeReached = true
        }
    }

    override fun createFrames(frameCount: Int): ArrayList<PetFrame> {
        val frames = ArrayList<PetFrame>()
        for (i in 0 until frameCount) {
            frames.add(PetFrame(name, if (direction == 1) -2 else 2, 0, i, 6))
        }
        return frames
    }

    override fun createNextBehavior(): PetBehavior? {
        return if (edgeReached) {
            StepBehavior(petConfig, if (direction == 1) 2 else 1)
        } else {
            IdleBehavior(direction, petConfig)
        }
    }
}
