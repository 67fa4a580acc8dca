/*
 * Declares ConnectionsEvent, a member-free type that SwitchUserPressed implements.
 */
package com.misano.feature.profile.connections;

public interface ConnectionsEvent {}
