package app.behavior.third

import app.behavior.ActionBehavior
import app.pet.state.PetInfo

class AnimationBehavior5(petConfig: PetInfo) : ActionBehavior("play", petConfig)
