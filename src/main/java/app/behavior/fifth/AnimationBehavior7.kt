package app.behavior.fifth

import app.behavior.ActionBehavior
import app.pet.state.PetInfo

class AnimationBehavior7(petConfig: PetInfo) : ActionBehavior("jump", petConfig)

class AnimationBehavior8(petConfig: PetInfo) : ActionBehavior("wave", petConfig)
