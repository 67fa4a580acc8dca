package app.callbacks

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import scaffold.BadgeStateHolder

/**
 * Lifecycle observer that counts started owners on a `BadgeStateHolder` and flags it as in the
 * background once no owner is started any more.
 */
class ForegroundTracker(
    val sessionLazy: Lazy<BadgeStateHolder>,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        val value = sessionLazy.value
        // The counter is shared by all observed owners, so the foreground flag reflects whether
        // any owner is started.
        if (value.startedCount.incrementAndGet() > 0) {
            value.inBackground.value = false
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        val value = sessionLazy.value
        // The background flag is set only when the last started owner stops. "<= 0" also covers a
        // stop that had no matching start.
        if (value.startedCount.decrementAndGet() <= 0) {
            value.inBackground.value = true
        }
    }
}
