package scope

import androidx.compose.runtime.w0_2

import di.DependencyScope
import container.DependencyContainer

class ScopeCloseObserver(
    @JvmField val scope: DependencyScope,
    @JvmField val koin: DependencyContainer
) : w0_2 {
    override fun a() {
        closeScope()
    }

    /**
     * Only a and b close the scope; e does nothing.
     */
    override fun e() {

    }

    override fun b() {
        closeScope()
    }

    fun closeScope() {
        koin.logger.log(this.toString() + " -> close scope id: '" + scope.id + "'")
        // Holding the scope's monitor makes concurrent closeScope calls run one at a time.
        synchronized(scope) { scope.closeLocked() }
    }
}
