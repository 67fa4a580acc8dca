/*
 * Empty interface that declares no members for implementers to provide.
 */
package com.misano.feature.ageverification.ui.garsavex;

public interface GarsavexActions {
}
