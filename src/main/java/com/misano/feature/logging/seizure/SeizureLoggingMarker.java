/*
 * Declares an empty marker interface with no methods for the seizure logging package.
 */
package com.misano.feature.logging.seizure;

public interface SeizureLoggingMarker {}
