/*
 * An interface with no methods, implemented by CoroutineScopeHolder.
 */
package com.misano.core.coroutines;

public interface ScopeProvider {
}
