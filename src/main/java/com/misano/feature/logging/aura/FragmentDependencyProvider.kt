package com.misano.feature.logging.aura

import com.misano.feature.logging.LogEventNotifier
import com.misano.library.toaster.ToasterInterface
import org.koin.android.ext.android.getKoin

class FragmentDependencyProvider(
    private val fragment: AuraLoggingFragment, 
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Kind 0 yields the event logger and 1 the toaster; any other value returns the
        // fragment.
        return when (kind) {
            0 -> fragment.getKoin().get<LogEventNotifier>()
            1 -> fragment.getKoin().get<ToasterInterface>()
            else -> fragment
        }
    }
}
