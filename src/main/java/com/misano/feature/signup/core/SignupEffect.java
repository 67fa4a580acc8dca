/*
 * Marker interface with no members, so any class can implement it.
 */
package com.misano.feature.signup.core;

public interface SignupEffect {
}
