/*
 * Declares ConnectionsIntent, an interface with no methods to implement.
 */
package com.misano.feature.profile.connections;

public interface ConnectionsIntent {}
