/*
 * Declares LoggingEvent, an interface that lists no methods or fields.
 */
package com.misano.feature.profile.logging;

public interface LoggingEvent {}
