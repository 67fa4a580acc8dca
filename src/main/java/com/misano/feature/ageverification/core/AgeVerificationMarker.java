/*
 * Empty interface used only as a type tag, with no methods to implement.
 */
package com.misano.feature.ageverification.core;

public interface AgeVerificationMarker {
}
