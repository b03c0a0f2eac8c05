/*
 * Declares the special behavior as an ActionBehavior with the action name "special".
 */
package app.behavior.first

import app.behavior.ActionBehavior
import app.pet.state.PetInfo

class SpecialBehavior(petConfig: PetInfo) : ActionBehavior("special", petConfig)
