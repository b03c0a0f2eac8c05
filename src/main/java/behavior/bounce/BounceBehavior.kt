package behavior.bounce

import app.pet.state.PetInfo
import app.pet.state.TextRange
import behavior.PetBehavior
import behavior.step.SingleStepBehavior
import behavior.step.StepBehavior

class BounceBehavior(override val direction: Int, petConfig: PetInfo) : PetBehavior(petConfig) {
    /**
     * No app, side or orientation flag affects bouncing.
     */
    override fun setFlags(
        appFront: Boolean,
        appSide: Boolean,
        isLandscape: Boolean,
        isPortrait: Boolean
    ) {
    }

    /**
     * A fixed list ignores frameCount. Frames 1 and 2 play twice, and frame 2 holds 16 each time.
     * The total is 7×8 + 2×16 = 88.
     */
    override fun createFrames(frameCount: Int): ArrayList<TextRange> {
        // action name, x offset, y offset, frame index, duration
        return arrayListOf(
            TextRange("bounce", 0, 0, 0, 8),
            TextRange("bounce", 0, 0, 1, 8),
            TextRange("bounce", 0, 0, 2, 16),
            TextRange("bounce", 0, 0, 1, 8),
            TextRange("bounce", 0, 0, 2, 16),
            TextRange("bounce", 0, 0, 3, 8),
            TextRange("bounce", 0, 0, 4, 8),
            TextRange("bounce", 0, 0, 5, 8),
            TextRange("bounce", 0, 0, 6, 8)
        )
    }

    public override val isRepeating: Boolean =
        true
        get() = field

    override val name: String
        get() = "bounce"

    /**
     * After bouncing, the next behavior is a single step or a step, with even odds.
     */
    override fun createNextBehavior(): PetBehavior? {
        return if (random.nextBoolean()) {
            SingleStepBehavior(petConfig)
        } else {
            StepBehavior(petConfig)
        }
    }
}
