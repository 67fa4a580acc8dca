package com.misano.feature.signup;

/**
 * Marker type with no members, so implementers have nothing to provide.
 */
public interface SignupUiEvent {
}
