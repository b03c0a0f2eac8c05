package reflect

/**
 * hashCode is redeclared so implementations pair it with equalsTo.
 */
interface KProperty<T> : DeclarationContainer, AnnotatedElement {
    fun equalsTo(other: Any?): Boolean
    override fun hashCode(): Int
}
