package app.behavior.second

import app.behavior.ActionBehavior
import app.pet.state.PetInfo

class AnimationBehavior2(petConfig: PetInfo) : ActionBehavior("special2", petConfig)

class AnimationBehavior3(petConfig: PetInfo) : ActionBehavior("eat", petConfig)

class AnimationBehavior4(petConfig: PetInfo) : ActionBehavior("sleep", petConfig)
