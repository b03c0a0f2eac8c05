/*
 * Base for a pet's animation actions: a subclass supplies the action name, direction, repeat flag,
 * default frames and successor, and this class builds the frame list and holds playback counters.
 * Frames come from the pet's JSON config for the action when the action's directory holds frame
 * files, otherwise from createFrames, and an empty directory gives no frames. The counters
 * frameIndex, frameTicks, loopCount and edgeReached are public for callers to advance.
 * getCurrentFrameNo reads the current frame and isMirrored tells whether to flip it.
 */
package behavior

import app.pet.state.PetInfo
import app.pet.state.PetFrame
import com.blankj.utilcode.util.FileUtils
import app.overlay.BitmapLoader
import files.FrameFilter
import java.io.File
import java.util.Random

abstract class PetBehavior(val petConfig: PetInfo) {
    /**
     * Lazy, so the list is built on first access, after subclass values such as name and direction
     * exist; frameCount is how many files in basePath/petId/name FrameFilter accepts.
     */
    private val frameList: MutableList<PetFrame> by lazy {
        val actionDir = FileUtils.getFileByPath(
            BitmapLoader.basePath + File.separator + petConfig.petId + File.separator + name
        )
        val frameCount = FileUtils.listFilesInDirWithFilter(actionDir, FrameFilter(), false).size
        val actionConfig = petConfig.petConfig?.optJSONObject(name)
        val frameConfigs = actionConfig?.optJSONArray("behavior")
        when {
            // No frame files means an empty list even when the config lists frames.
            frameCount == 0 -> mutableListOf()
            // A non-empty "behavior" array under the action's name replaces createFrames; its keys
            // x, y, i and f fill PetFrame's x offset, y offset, frame index and duration.
            actionConfig != null && frameConfigs != null && frameConfigs.length() > 0 -> {
                val frames = mutableListOf<PetFrame>()
                if (frameConfigs.length() == 1 && frameConfigs.getJSONObject(0).getInt("i") == -1) {
                    // a single entry with index -1 applies the same offsets to every frame
                    val frameConfig = frameConfigs.getJSONObject(0)
                    // The entry's own i is ignored here, e.g. 5 frame files give frames 0 to 4
                    // sharing one x, y and f.
                    for (i in 0 until frameCount) {
                        // Direction 1 negates the configured x offset so the horizontal move runs
                        // the other way; y is kept as is.
                        frames.add(
                            PetFrame(
                                name,
                                if (direction == 1) -frameConfig.getInt("x") else frameConfig.getInt("x"),
                                frameConfig.getInt("y"),
                                i,
                                frameConfig.getInt("f")
                            )
                        )
                    }
                } else {
                    // Each entry gives one frame in array order with its own index, so the list
                    // length need not match frameCount; a missing key makes getInt throw
                    // JSONException.
                    for (index in 0 until frameConfigs.length()) {
                        val frameConfig = frameConfigs.optJSONObject(index)
                        frames.add(
                            PetFrame(
                                name,
                                if (direction == 1) -frameConfig.getInt("x") else frameConfig.getInt("x"),
                                frameConfig.getInt("y"),
                                frameConfig.getInt("i"),
                                frameConfig.getInt("f")
                            )
                        )
                    }
                }
                frames
            }
            "" == "diy" && name == "sit" -> mutableListOf()
            else -> createFrames(frameCount)
        }
    }
    abstract fun createFrames(frameCount: Int): ArrayList<PetFrame>
    /**
     * Int.MAX_VALUE for a pet of kind 4 and 0 for any other kind, unless a subclass overrides it.
     */
    open val loopLimit: Int
        get() {
            if (petConfig.kind == 4) {
                return Int.MAX_VALUE
            }
            return 0
        }

    abstract val name: String
    abstract val isRepeating: Boolean
    abstract val direction: Int
    /**
     * Receives four edge flags; each subclass decides what they change.
     */
    abstract fun setFlags(
        atTop: Boolean,
        atBottom: Boolean,
        atLeft: Boolean,
        atRight: Boolean
    );

    open fun getNextBehavior(): PetBehavior? {
        return null
    }

    var edgeReached: Boolean = false
    var frameTicks: Int = 0
    var frameIndex: Int = 0
    var loopCount: Int = 0
    /**
     * Used by subclasses to choose their successor, as BounceBehavior does.
     */
    val random: Random = Random()
    /**
     * Evaluated once from loopLimit while the object is built and not recomputed afterwards.
     */
    val startIndex: Int = loopLimit
    abstract fun createNextBehavior(): PetBehavior?
    fun getFrames(): MutableList<PetFrame> {
        return this.frameList
    }

    /**
     * An index past the end is clamped to the last frame before its number (frameNo, counted
     * from 1 like the frame files) is read.
     */
    fun getCurrentFrameNo(): Int {
        if (this.frameIndex >= this.frameList.size) {
            this.frameIndex = this.frameList.size - 1
        }
        return this.frameList[this.frameIndex].frameNo
    }

    /**
     * A pet with isLeft set mirrors on direction 1, and otherwise on direction 2.
     */
    fun isMirrored(): Boolean {
        if (petConfig.isLeft) {
            return this.direction == 1
        }
        return this.direction == 2
    }
}
