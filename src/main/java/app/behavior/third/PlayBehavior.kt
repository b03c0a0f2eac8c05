/*
 * Declares the play behavior as an ActionBehavior with the action name "play".
 */
package app.behavior.third

import app.behavior.ActionBehavior
import app.pet.state.PetInfo

class PlayBehavior(petConfig: PetInfo) : ActionBehavior("play", petConfig)
