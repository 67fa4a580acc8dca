/*
 * Declares LoggingAction, an interface with no members to implement.
 */
package com.misano.feature.profile.logging;

public interface LoggingAction {}
