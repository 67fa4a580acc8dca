/*
 * Declares PersonalUiEvent, an interface that lists no methods or fields.
 */
package com.misano.feature.profile.personal;

public interface PersonalUiEvent {}
