package app.behavior.fourth

import app.behavior.ActionBehavior
import app.pet.state.PetInfo

class AnimationBehavior6(petConfig: PetInfo) : ActionBehavior("dance", petConfig)
