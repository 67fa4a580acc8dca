package com.misano.feature.logging.aura

import com.google.android.gms.internal.mlkit_vision_face.g0_2
import app.di2.EventLogger
import data.Repository

class FragmentDependencyProvider(
    private val fragment: AuraLoggingFragment, 
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Kind 0 yields the event logger and 1 the repository; any other value returns the
        // fragment.
        return when (kind) {
            0 -> g0_2.a(fragment).e(null, null, EventLogger::class)
            1 -> g0_2.a(fragment).e(null, null, Repository::class)
            else -> fragment
        }
    }
}
