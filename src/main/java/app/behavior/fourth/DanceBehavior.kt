/*
 * Declares the dance behavior as an ActionBehavior with the action name "dance".
 */
package app.behavior.fourth

import app.behavior.ActionBehavior
import app.pet.state.PetInfo

class DanceBehavior(petConfig: PetInfo) : ActionBehavior("dance", petConfig)
