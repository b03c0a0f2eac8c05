package reflect

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KDeclarationContainer

/**
 * An annotated declaration container with its own equality check and hash code.
 */
interface KProperty<T> : KDeclarationContainer, KAnnotatedElement {
    fun equalsTo(other: Any?): Boolean
    override fun hashCode(): Int
}
