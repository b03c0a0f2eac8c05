package behavior

import app.pet.state.PetInfo
import app.pet.state.TextRange
import com.blankj.utilcode.util.FileUtils
import app.overlay.BitmapLoader
import files.FrameFilter
import java.io.File
import java.util.Random

abstract class PetBehavior(val petConfig: PetInfo) {
    /**
     * Built once, on first access. An empty action folder gives no frames. A non-empty "behavior"
     * array for this action in the pet config replaces createFrames.
     */
    private val frameList: MutableList<TextRange> by lazy {
        val actionDir = FileUtils.getFileByPath(
            BitmapLoader.basePath + File.separator + petConfig.petId + File.separator + name
        )
        val frameCount = FileUtils.listFilesInDirWithFilter(actionDir, FrameFilter(), false).size
        val nextJsonConfig = petConfig.petConfig?.optJSONObject(name)
        val nextBehavior = nextJsonConfig?.optJSONArray("behavior")
        when {
            frameCount == 0 -> mutableListOf()
            nextJsonConfig != null && nextBehavior != null && nextBehavior.length() > 0 -> {
                val nextFrames = mutableListOf<TextRange>()
                if (nextBehavior.length() == 1 && nextBehavior.getJSONObject(0).getInt("i") == -1) {
                    // a single entry with index -1 applies the same offsets to every frame
                    val nextConfig = nextBehavior.getJSONObject(0)
                    // Frame indices run 0 until frameCount, all sharing one x, y and duration.
                    for (i in 0 until frameCount) {
                        nextFrames.add(
                            TextRange(
                                name,
                                if (direction == 1) -nextConfig.getInt("x") else nextConfig.getInt("x"),
                                nextConfig.getInt("y"),
                                i,
                                nextConfig.getInt("f")
                            )
                        )
                    }
                } else {
                    // Each entry names its own frame index and duration, so the list length
                    // follows the config rather than the file count.
                    for (index in 0 until nextBehavior.length()) {
                        val nextConfig = nextBehavior.optJSONObject(index)
                        nextFrames.add(
                            TextRange(
                                name,
                                if (direction == 1) -nextConfig.getInt("x") else nextConfig.getInt("x"),
                                nextConfig.getInt("y"),
                                nextConfig.getInt("i"),
                                nextConfig.getInt("f")
                            )
                        )
                    }
                }
                nextFrames
            }
            "" == "diy" && name == "sit" -> mutableListOf()
            else -> createFrames(frameCount)
        }
    }
    /**
     * Called only when the folder has frames and the config gives no behavior override.
     */
    abstract fun createFrames(frameCount: Int): ArrayList<TextRange>
    open val initialIndex: Int
        get() {
            // Kind 4 starts at Int.MAX_VALUE, and every other kind starts at 0.
            if (petConfig.kind == 4) {
                return Int.MAX_VALUE
            }
            return 0
        }

    abstract val name: String
    abstract val isRepeating: Boolean
    abstract val direction: Int
    abstract fun setFlags(
        appFront: Boolean,
        appSide: Boolean,
        isLandscape: Boolean,
        isPortrait: Boolean
    );

    open fun getNextBehavior(): PetBehavior? {
        return null
    }

    var isRunning: Boolean = false
    var frameIndex: Int = 0
    var lastFrameIndex: Int = 0
    var loopCount: Int = 0
    val random: Random = Random()
    val startIndex: Int = initialIndex
    abstract fun createNextBehavior(): PetBehavior?
    fun getFrames(): MutableList<TextRange> {
        return this.frameList
    }

    /**
     * An index past the end is clamped to the last frame before its number (endOffset, counted
     * from 1 like the frame files) is read.
     */
    fun getCurrentFrameDuration(): Int {
        if (this.lastFrameIndex >= this.frameList.size) {
            this.lastFrameIndex = this.frameList.size - 1
        }
        return this.frameList[this.lastFrameIndex].endOffset
    }

    /**
     * An active pet mirrors on direction 1, and otherwise on direction 2.
     */
    fun isMirrored(): Boolean {
        val active = petConfig.active
        if (active) {
            return this.direction == 1
        }
        return this.direction == 2
    }
}
