package com.misano.feature.insights.insights.ui;

/**
 * Common type of the insights screen's selection-changed events.
 */
public interface InsightsEvent {
}
