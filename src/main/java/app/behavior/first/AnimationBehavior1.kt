package app.behavior.first

import app.behavior.ActionBehavior
import app.pet.state.PetInfo

class AnimationBehavior1(petConfig: PetInfo) : ActionBehavior("special", petConfig)
