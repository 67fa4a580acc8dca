/*
 * Implements the Amplitude SDK's Logger by sending each message to Android's Log under one fixed
 * tag, with a threshold that decides which messages are written.
 */
package logging

import android.util.Log
import com.amplitude.common.Logger
import com.amplitude.common.Logger.LogMode

/**
 * Only messages at or above minLevel are written; at the starting level INFO, debug() never logs.
 */
class AmplitudeLogger : Logger {
    /**
     * The threshold compared in each method: a message is written when this is at most that
     * message's level. For example, WARN writes warn() and error() but drops info() and debug().
     */
    var minLevel: LogMode = LogMode.INFO

    /**
     * Reads and writes minLevel directly, so the SDK and callers share one threshold.
     */
    override var logMode: LogMode
        get() = minLevel
        set(value) {
            minLevel = value
        }
    val tag: String = "Amplitude"

    override fun debug(message: String) {
        if (minLevel <= LogMode.DEBUG) {
            Log.d(tag, message)
        }
    }

    override fun error(message: String) {
        if (minLevel <= LogMode.ERROR) {
            Log.e(tag, message)
        }
    }

    override fun info(message: String) {
        if (minLevel <= LogMode.INFO) {
            Log.i(tag, message)
        }
    }

    override fun warn(message: String) {
        if (minLevel <= LogMode.WARN) {
            Log.w(tag, message)
        }
    }

    companion object {
        /**
         * A single shared logger that Java code can read as a static field.
         */
        @JvmField
        val instance = AmplitudeLogger()
    }
}
