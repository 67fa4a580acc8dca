/*
 * Marker interface without members, so any class can implement it.
 */
package com.misano.feature.signup.core;

public interface SignupState {
}
