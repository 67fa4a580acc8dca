package com.misano.feature.signup.ui;

/**
 * Marker type with no members, so implementers have nothing to provide.
 */
public interface SignupScreenCallbacks {
}
