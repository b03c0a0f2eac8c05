/*
 * Declares the jump and wave behaviors, each an ActionBehavior told only its action name.
 */
package app.behavior.fifth

import app.behavior.ActionBehavior
import app.pet.state.PetInfo

class JumpBehavior(petConfig: PetInfo) : ActionBehavior("jump", petConfig)

class WaveBehavior(petConfig: PetInfo) : ActionBehavior("wave", petConfig)
