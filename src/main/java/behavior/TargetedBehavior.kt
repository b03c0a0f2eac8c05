package behavior

import app.behavior.ActionBehavior
import app.pet.state.PetInfo

/**
 * Held while the pet is flung: loops the "fling" frames facing the way it was thrown; the
 * scroller moves the pet.
 */
class TargetedBehavior(velocityX: Int, petConfig: PetInfo) : ActionBehavior("fling", petConfig) {
    override val direction: Int = if (velocityX < 0) 1 else 2
    override val isRepeating: Boolean
        get() = false
}
