/*
 * Declares an empty interface that adds no methods to any type that implements it.
 */
package com.misano.epsy.core.ui.components;

public interface ComponentMarker {}
