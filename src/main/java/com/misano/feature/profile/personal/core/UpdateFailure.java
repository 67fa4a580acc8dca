/*
 * Marker interface with no members; TooManyAttempts implements it.
 */
package com.misano.feature.profile.personal.core;

public interface UpdateFailure {
}
