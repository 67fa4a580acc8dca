package com.misano.feature.logging.seizure

import app.di2.EventLogger
import org.koin.android.ext.android.get
import toast.NavigationCoordinator

// Indexes 0 and 1 resolve services from Koin; any other index yields the fragment itself.
class DependencyProvider(val fragment: SeizureLoggingFragment, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            // Each call resolves again, with no caching at this level.
            0 -> fragment.get<NavigationCoordinator>()
            1 -> fragment.get<EventLogger>()
            2 -> fragment
            else -> fragment
        }
    }
}
