package reflect

import kotlin.reflect.KAnnotatedElement as AnnotatedElement
import kotlin.reflect.KDeclarationContainer as DeclarationContainer

/**
 * hashCode is redeclared so implementations pair it with equalsTo.
 */
interface KProperty<T> : DeclarationContainer, AnnotatedElement {
    fun equalsTo(other: Any?): Boolean
    override fun hashCode(): Int
}
