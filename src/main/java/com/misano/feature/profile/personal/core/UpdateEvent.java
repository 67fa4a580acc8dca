/*
 * Marker interface with no members, used to type update events.
 */
package com.misano.feature.profile.personal.core;

public interface UpdateEvent {
}
