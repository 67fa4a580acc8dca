/*
 * Marker type with no methods, accepted by LearningSearchViewModel.onEvent.
 */
package com.misano.epsy.ui.learning.ui;

public interface LearningSearchEvent {}
