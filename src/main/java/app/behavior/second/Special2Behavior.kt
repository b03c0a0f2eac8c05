/*
 * Declares the special2, eat and sleep behaviors, each passing only its action name to
 * ActionBehavior.
 */
package app.behavior.second

import app.behavior.ActionBehavior
import app.pet.state.PetInfo

class Special2Behavior(petConfig: PetInfo) : ActionBehavior("special2", petConfig)

class EatBehavior(petConfig: PetInfo) : ActionBehavior("eat", petConfig)

class SleepBehavior(petConfig: PetInfo) : ActionBehavior("sleep", petConfig)
