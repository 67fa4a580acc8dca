/*
 * Declares InterestsEvent, an interface that declares no members at all.
 */
package com.misano.feature.profile.interests;

public interface InterestsEvent {}
