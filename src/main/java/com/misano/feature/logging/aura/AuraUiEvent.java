/*
 * Marker interface with no methods, implemented by the aura event classes shown here.
 */
package com.misano.feature.logging.aura;

public interface AuraUiEvent {
}
