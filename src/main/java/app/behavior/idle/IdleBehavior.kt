/*
 * Drives the pet's sitting state and chooses what follows it. createFrames builds a fixed list of
 * "sit" frames, and createNextBehavior builds a new list of candidate behaviors on each call and
 * returns one of them at random. The list gains up to two entries depending on the lock values in
 * PetInfo, so unlocking a special changes what idle can lead to without touching anything else.
 */
package app.behavior.idle

import app.behavior.fifth.JumpBehavior
import app.behavior.fifth.WaveBehavior
import app.behavior.first.SpecialBehavior
import app.behavior.fourth.DanceBehavior
import app.behavior.second.Special2Behavior
import app.behavior.second.EatBehavior
import app.behavior.second.SleepBehavior
import app.behavior.third.PlayBehavior
import app.pet.state.PetInfo
import app.pet.state.PetFrame
import behavior.PetBehavior
import behavior.bounce.BounceBehavior
import behavior.step.SingleStepBehavior
import behavior.step.StepBehavior
import ui.session.sprite.StandState

/**
 * Sits ("sit" frames) for one pass, then picks the next behavior at random. The special
 * animations are picked only once unlocked (PetInfo.specialLock and special2Lock are 0).
 */
class IdleBehavior(override val direction: Int, petConfig: PetInfo) : PetBehavior(petConfig) {
    override val name: String
        get() = "sit"
    /**
     * Reported as repeating, so the sit frames can run again rather than play only once.
     */
    override val isRepeating: Boolean
        get() = true

    /**
     * The edge flags are ignored, so reaching a screen edge does not change the sitting behavior.
     */
    override fun setFlags(atTop: Boolean, atBottom: Boolean, atLeft: Boolean, atRight: Boolean) {
    }

    override fun createFrames(frameCount: Int): ArrayList<PetFrame> {
        val frames = ArrayList<PetFrame>()
        // Every frame has the same name, zero offsets and value 30, and differs only by its index
        // i; a frameCount of 0 gives an empty list.
        for (i in 0 until frameCount) frames.add(PetFrame(name, 0, 0, i, 30))
        return frames
    }

    override fun createNextBehavior(): PetBehavior? {
        // A fresh instance of each candidate is built on every call, so no state carries over from
        // an earlier pick.
        val choices = arrayListOf<PetBehavior>(
            StepBehavior(petConfig),
            SingleStepBehavior(petConfig),
            EatBehavior(petConfig),
            SleepBehavior(petConfig),
            PlayBehavior(petConfig),
            DanceBehavior(petConfig),
            JumpBehavior(petConfig),
            WaveBehavior(petConfig),
            BounceBehavior(direction, petConfig),
            StandState(petConfig)
        )
        if (petConfig.specialLock == 0) choices.add(SpecialBehavior(petConfig))
        if (petConfig.special2Lock == 0) choices.add(Special2Behavior(petConfig))
        // There are ten base choices, or eleven or twelve with the locks open. With both open,
        // nextInt(12) picks an index from 0 to 11. BounceBehavior is the only candidate given this
        // behavior's direction.
        return choices[random.nextInt(choices.size)]
    }
}
