/*
 * Implements ScopeProvider and exposes the DefaultCoroutineScope passed to its constructor as the
 * public final field defaultScope.
 */
package com.misano.core.coroutines;

public final class CoroutineScopeHolder implements ScopeProvider {
    public final DefaultCoroutineScope defaultScope;

    public CoroutineScopeHolder(MainCoroutineScope mainScope, DefaultCoroutineScope defaultScope) {
        this.defaultScope = defaultScope;
    }
}
