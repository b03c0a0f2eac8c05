/*
 * Null helpers: one returns a fallback when the value is null. The other logs the given message
 * through IronLog.API and reports false for null, true otherwise.
 */
package com.ironsource.mediationsdk.c

import com.ironsource.mediationsdk.logger.IronLog

object a_2 {

    @JvmStatic
    fun <T> a(value: T?, default: T): T {
        // Only null triggers the fallback; for example, a(0, 5) returns 0.
        return value ?: default
    }

    @JvmStatic
    fun a(value: Any?, errorMessage: String): Boolean {

        if (value == null) {

            IronLog.API.error(errorMessage)

            return false
        }

        return true
    }
}
