/*
 * Marker interface with no members, used to type update outcomes.
 */
package com.misano.feature.profile.personal.core;

public interface UpdateOutcome {
}
