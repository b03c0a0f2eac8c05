/*
 * Wraps a Java Class as a c_2; equality and hash follow the wrapped class, and toString notes
 * reflection is unavailable.
 */
package kotlin.jvm.internal

public class n_2(jClass: Class<*>) : c_2 {

    @JvmField
    public val c: Class<*> = jClass

    override fun c(): Class<*> {
        return c
    }

    override fun equals(other: Any?): Boolean {
        return other is n_2 && c == other.c
    }

    override fun hashCode(): Int {
        return c.hashCode()
    }

    override fun toString(): String {
        return "$c (Kotlin reflection is not available)"
    }
}
