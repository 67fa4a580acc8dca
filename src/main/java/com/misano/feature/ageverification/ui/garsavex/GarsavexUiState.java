/*
 * Empty interface with no members, used here only as a type.
 */
package com.misano.feature.ageverification.ui.garsavex;

public interface GarsavexUiState {
}
