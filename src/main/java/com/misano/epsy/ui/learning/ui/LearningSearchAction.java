/*
 * Marker interface with no methods, implemented here by LearningSearchSignal.
 */
package com.misano.epsy.ui.learning.ui;

public interface LearningSearchAction {}
