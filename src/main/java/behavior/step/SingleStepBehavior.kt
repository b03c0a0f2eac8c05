package behavior.step

import app.pet.state.PetInfo

/**
 * One pass of the walk, then idle.
 */
class SingleStepBehavior(petConfig: PetInfo) : StepBehavior(petConfig) {
    override val loopLimit: Int
        get() = if (petConfig.kind == 4) Int.MAX_VALUE else 0
}
