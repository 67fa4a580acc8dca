package com.misano.feature.logging.seizure

import com.misano.feature.logging.LogEventNotifier
import com.misano.library.toaster.ToasterInterface
import org.koin.android.ext.android.get

// Indexes 0 and 1 resolve services from Koin; any other index yields the fragment itself.
class DependencyProvider(val fragment: SeizureLoggingFragment, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            // Each call resolves again, with no caching at this level.
            0 -> fragment.get<ToasterInterface>()
            1 -> fragment.get<LogEventNotifier>()
            2 -> fragment
            else -> fragment
        }
    }
}
