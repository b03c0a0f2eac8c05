/*
 * Declares what a reflective callable offers: invoking it with positional arguments or a parameter
 * map, and reading its name, modifiers, parameters, return type, type parameters and visibility.
 */
package reflect

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KType

interface KCallable<R> : KAnnotatedElement {
    fun call(vararg args: Any?): R
    fun callBy(args: Map<Any, Any?>?): R
    val isAbstract: Boolean
    val isFinal: Boolean
    val isOpen: Boolean
    val isSuspend: Boolean
    val name: String
    val parameters: List<Any?>
    val returnType: KType?
    val typeParameters: List<Any?>
    val visibility: KVisibility?
}
