/*
 * Declares PersonalScreenState, a type that has no members to implement.
 */
package com.misano.feature.profile.personal;

public interface PersonalScreenState {}
