/*
 * Ties a Koin scope's lifetime to Compose remembering. When the observer is forgotten or
 * abandoned, it logs the scope id and closes the scope.
 */
package scope

import androidx.compose.runtime.RememberObserver

import org.koin.core.scope.Scope
import org.koin.core.Koin

class ScopeCloseObserver(
    @JvmField val scope: Scope,
    @JvmField val koin: Koin
) : RememberObserver {
    override fun onForgotten() {
        closeScope()
    }

    /**
     * Only onForgotten and onAbandoned close the scope; onRemembered does nothing.
     */
    override fun onRemembered() {

    }

    override fun onAbandoned() {
        closeScope()
    }

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    fun closeScope() {
        koin.logger.debug(this.toString() + " -> close scope id: '" + scope.id + "'")
        // Close runs while holding the scope object's monitor, so it cannot overlap other code
        // that synchronizes on the same scope.
        synchronized(scope) { scope.close() }
    }
}
