/*
 * Bounce action with nine fixed in-place frames, used when the config gives no frame list for
 * "bounce"; it repeats and hands over to one of two stepping behaviors.
 */
package behavior.bounce

import app.pet.state.PetInfo
import app.pet.state.PetFrame
import behavior.PetBehavior
import behavior.step.SingleStepBehavior
import behavior.step.StepBehavior

class BounceBehavior(override val direction: Int, petConfig: PetInfo) : PetBehavior(petConfig) {
    /**
     * No edge flag affects bouncing.
     */
    override fun setFlags(
        atTop: Boolean,
        atBottom: Boolean,
        atLeft: Boolean,
        atRight: Boolean
    ) {
    }

    /**
     * frameCount is ignored; frame 2 is held 16 ticks against 8 for the others, so one pass lasts
     * 88.
     */
    override fun createFrames(frameCount: Int): ArrayList<PetFrame> {
        // action name, x offset, y offset, frame index, duration
        return arrayListOf(
            PetFrame("bounce", 0, 0, 0, 8),
            PetFrame("bounce", 0, 0, 1, 8),
            PetFrame("bounce", 0, 0, 2, 16),
            PetFrame("bounce", 0, 0, 1, 8),
            PetFrame("bounce", 0, 0, 2, 16),
            PetFrame("bounce", 0, 0, 3, 8),
            PetFrame("bounce", 0, 0, 4, 8),
            PetFrame("bounce", 0, 0, 5, 8),
            PetFrame("bounce", 0, 0, 6, 8)
        )
    }

    public override val isRepeating: Boolean =
        true
        get() = field

    override val name: String
        get() = "bounce"

    /**
     * nextBoolean gives even odds between the two step behaviors, both built on this pet's config.
     */
    override fun createNextBehavior(): PetBehavior? {
        return if (random.nextBoolean()) {
            SingleStepBehavior(petConfig)
        } else {
            StepBehavior(petConfig)
        }
    }
}
