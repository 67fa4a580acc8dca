/*
 * An implementation of the ScopeMarker interface with no members or state.
 */
package com.misano.core.coroutines;

public final class EmptyScopeProvider implements ScopeMarker {
}
