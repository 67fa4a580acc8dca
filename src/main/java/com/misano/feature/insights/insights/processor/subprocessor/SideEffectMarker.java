/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.misano.feature.insights.insights.processor.subprocessor;

public interface SideEffectMarker {
}
