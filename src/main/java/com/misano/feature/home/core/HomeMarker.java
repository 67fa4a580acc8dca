/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.misano.feature.home.core;

public interface HomeMarker {}
