/*
 * Holds a mutable list of values and prints a copy of it followed by DefinitionParameters.
 */
package app.parameters

class ParameterList(initial: Any?) {

    constructor() : this(null)

    val values = mutableListOf<Any?>()

    override fun toString() = "${values.toList()}DefinitionParameters"
}
