/*
 * Marker interface with no members, so any class may implement it.
 */
package com.misano.feature.signup.core;

public interface SignupRoute {
}
