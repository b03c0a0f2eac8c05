package app.behavior.idle

import app.behavior.fifth.AnimationBehavior7
import app.behavior.fifth.AnimationBehavior8
import app.behavior.first.AnimationBehavior1
import app.behavior.fourth.AnimationBehavior6
import app.behavior.second.AnimationBehavior2
import app.behavior.second.AnimationBehavior3
import app.behavior.second.AnimationBehavior4
import app.behavior.third.AnimationBehavior5
import app.pet.state.PetInfo
import app.pet.state.TextRange
import behavior.PetBehavior
import behavior.bounce.BounceBehavior
import behavior.step.SingleStepBehavior
import behavior.step.StepBehavior
import ui.session.sprite.StandState

/**
 * Sits ("sit" frames) for one pass, then picks the next behavior at random. The special
 * animations are picked only once unlocked (PetInfo.level and mood carry the two lock flags).
 */
class IdleBehavior(override val direction: Int, petConfig: PetInfo) : PetBehavior(petConfig) {
    override val name: String
        get() = "sit"
    override val isRepeating: Boolean
        get() = true

    override fun setFlags(appFront: Boolean, appSide: Boolean, isLandscape: Boolean, isPortrait: Boolean) {
    }

    override fun createFrames(frameCount: Int): ArrayList<TextRange> {
        val frames = ArrayList<TextRange>()
        for (i in 0 until frameCount) frames.add(TextRange(name, 0, 0, i, 30))
        return frames
    }

    override fun createNextBehavior(): PetBehavior? {
        val choices = arrayListOf<PetBehavior>(
            StepBehavior(petConfig),
            SingleStepBehavior(petConfig),
            AnimationBehavior3(petConfig),
            AnimationBehavior4(petConfig),
            AnimationBehavior5(petConfig),
            AnimationBehavior6(petConfig),
            AnimationBehavior7(petConfig),
            AnimationBehavior8(petConfig),
            BounceBehavior(direction, petConfig),
            StandState(petConfig)
        )
        if (petConfig.level == 0) choices.add(AnimationBehavior1(petConfig))
        if (petConfig.mood == 0) choices.add(AnimationBehavior2(petConfig))
        return choices[random.nextInt(choices.size)]
    }
}
