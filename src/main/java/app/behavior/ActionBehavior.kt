/*
 * Builds frameCount frames from the named action, with indexes 0 to frameCount-1 and the same
 * other arguments; a count of 0 gives an empty list. When it ends, an idle behavior takes over
 * with this direction.
 */
package app.behavior

import app.behavior.idle.IdleBehavior
import app.pet.state.PetInfo
import app.pet.state.PetFrame
import behavior.PetBehavior
import java.util.Random

/**
 * Plays the frames of one action folder in place once (forever for kind 4), then idles.
 */
open class ActionBehavior(override val name: String, petConfig: PetInfo) : PetBehavior(petConfig) {
    /**
     * Chosen once per behavior: nextInt(2)+1 gives 1 or 2, and the idle that follows keeps it.
     */
    override val direction: Int = Random().nextInt(2) + 1
    override val isRepeating: Boolean
        get() = true

    /**
     * The edge flags are ignored, so reaching an edge does not change this behavior.
     */
    override fun setFlags(atTop: Boolean, atBottom: Boolean, atLeft: Boolean, atRight: Boolean) {
    }

    override fun createFrames(frameCount: Int): ArrayList<PetFrame> {
        val frames = ArrayList<PetFrame>()
        for (i in 0 until frameCount) frames.add(PetFrame(name, 0, 0, i, 8))
        return frames
    }

    override fun createNextBehavior(): PetBehavior? {
        return IdleBehavior(direction, petConfig)
    }
}
