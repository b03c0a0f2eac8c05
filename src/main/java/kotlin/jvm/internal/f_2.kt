/*
 * A Kotlin function type that also reports its parameter count as arity.
 */
package kotlin.jvm.internal

public interface f_2<out R> : kotlin.Function<R> {
    public val arity: Int
}
