/*
 * Marker interface with no methods; no type in this document implements it.
 */
package com.misano.feature.logging.aura;

public interface AuraUiAction {
}
