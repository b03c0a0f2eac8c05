package kotlin.jvm.internal

import reflect.DeclarationContainer

/**
 * Declares c(), which returns a Java Class; n_2 returns the one it wraps.
 */
public interface c_2 : DeclarationContainer {
    fun c(): Class<*>
}
