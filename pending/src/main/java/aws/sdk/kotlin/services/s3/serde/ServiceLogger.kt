/*
 * Pairs a trait lookup with logging helpers, and each helper writes only when Android reports its
 * tag as loggable at the matching level.
 */
package aws.sdk.kotlin.services.s3.serde

import K3.i_2
import L3.c_2
import android.util.Log
import com.google.android.gms.internal.mlkit_common.m_2

// Service name constant
private const val SERVICE_NAME = "ServiceConnection"

object ServiceLogger {
    fun getTraitValue(context: i_2): String {
        // The lookup compares exact runtime classes, so subclasses of c_2 are never matched. The
        // first match wins, and if none is found an IllegalArgumentException naming the context is
        // thrown.
        val expectedClass = c_2::class
        return ((context.c.firstOrNull { it::class == expectedClass }
            ?: throw IllegalArgumentException("Expected to find trait $expectedClass in $context but was not present.")) as c_2).a
    }

    fun logDebug(tag: String, message: String) {
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message)
    }
    /**
     * Errors, errors with exceptions and warnings all use the fixed SERVICE_NAME tag, while
     * logDebug uses the caller's tag.
     */
    fun logError(message: String) {
        if (Log.isLoggable(SERVICE_NAME, Log.ERROR)) m_2.c(SERVICE_NAME, message)
    }
    fun logErrorWithException(message: String, exception: Exception) {
        if (Log.isLoggable(SERVICE_NAME, Log.ERROR)) m_2.d(SERVICE_NAME, message, exception)
    }
    fun logWarning(message: String, exception: Exception?) {
        if (Log.isLoggable(SERVICE_NAME, Log.WARN)) m_2.h(SERVICE_NAME, message, exception)
    }
}
