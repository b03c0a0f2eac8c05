package behavior

import app.behavior.ActionBehavior
import app.pet.state.PetInfo

/**
 * Held while the pet is dragged: loops the "drag" frames in place; the finger moves the pet.
 */
class WanderBehavior(petConfig: PetInfo) : ActionBehavior("drag", petConfig) {
    override val direction: Int
        get() = 2
    override val isRepeating: Boolean
        get() = false
}
