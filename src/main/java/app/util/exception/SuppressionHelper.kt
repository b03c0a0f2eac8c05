/*
 * Adds one throwable as suppressed to another through reflection, so the call still runs where
 * Throwable lacks addSuppressed. SuppressMethodHolder scans Throwable's public methods once, on
 * first access, and keeps addSuppressed(Throwable) or null. addSuppressed reads that cached method
 * and does nothing when it is null. createStrategy returns a new b_2 typed as c_2.
 */
package app.util.exception

import java.lang.reflect.Method
import t9.b_2
import t9.c_2

open class SuppressionHelper {

    object SuppressMethodHolder {
        /** Throwable.addSuppressed(Throwable), or null when the runtime has none. */
        val addSuppressedMethod: Method?

        init {
            var localAddSuppressed: Method? = null
            val throwableMethods = Throwable::class.java.methods
            for (i in throwableMethods.indices) {
                val method = throwableMethods[i]
                if (method.name == "addSuppressed") {
                    val parameterTypes = method.parameterTypes
                    // Checking for exactly one Throwable parameter selects the
                    // addSuppressed(Throwable) overload by signature, not by name alone.
                    if (parameterTypes.size == 1 && parameterTypes[0] == Throwable::class.java) {
                        localAddSuppressed = method
                        break
                    }
                }
            }
            addSuppressedMethod = localAddSuppressed
            // Looks up getSuppressed without keeping the result
            for (i in throwableMethods.indices) {
                val method = throwableMethods[i]
                if (method.name == "getSuppressed") {
                    break
                }
            }
        }
    }

    /**
     * Adds exception as suppressed to cause when the runtime supports it.
     */
    open fun addSuppressed(
        cause: Throwable,
        exception: Throwable
    ) {
        val addSuppressedMethod = SuppressMethodHolder.addSuppressedMethod
        if (addSuppressedMethod != null) {
            // Errors from the target arrive wrapped in InvocationTargetException. For example,
            // passing the same throwable as cause and exception makes addSuppressed throw
            // IllegalArgumentException, which reaches the caller wrapped.
            addSuppressedMethod.invoke(cause, exception)
        }
    }

    open fun createStrategy(): c_2 = b_2()
}
