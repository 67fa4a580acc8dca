package logging

import android.util.Log
import com.amplitude.common.Logger.LogMode
import com.google.android.gms.internal.mlkit_common.m_2
import app.logging2.Logger2

/**
 * Only messages at or above minLevel are written; with INFO fixed, debug() never logs.
 */
class AmplitudeLogger : Logger2 {
    val minLevel: LogMode = LogMode.INFO
    val tag: String = "Amplitude"

    /**
     * Dropped while minLevel stays INFO.
     */
    override fun debug(message: String) {
        if (minLevel <= LogMode.DEBUG) {
            Log.d(tag, message)
        }
    }

    override fun error(message: String) {
        if (minLevel <= LogMode.ERROR) {
            m_2.c(tag, message)
        }
    }

    override fun info(message: String) {
        if (minLevel <= LogMode.INFO) {
            Log.i(tag, message)
        }
    }

    override fun warn(message: String) {
        if (minLevel <= LogMode.WARN) {
            m_2.g(tag, message)
        }
    }

    companion object {
        @JvmField
        val instance = AmplitudeLogger()
    }
}
