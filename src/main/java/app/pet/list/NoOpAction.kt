/*
 * A shared no-argument callback whose invoke does nothing and returns Unit.
 */
package app.pet.list

object NoOpAction : () -> Unit {
    override fun invoke() {
        return
    }
}
