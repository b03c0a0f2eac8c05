/*
 * Extends KDeclarationContainer with c(), which returns a Java Class.
 */
package kotlin.jvm.internal

import kotlin.reflect.KDeclarationContainer

public interface c_2 : KDeclarationContainer {
    fun c(): Class<*>
}
