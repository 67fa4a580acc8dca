/*
 * An interface with no methods; EmptyScopeProvider implements it, so it serves as a type tag.
 */
package com.misano.core.coroutines;

public interface ScopeMarker {
}
