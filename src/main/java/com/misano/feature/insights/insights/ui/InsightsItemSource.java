package com.misano.feature.insights.insights.ui;

/**
 * Implemented by items whose insight type can open a report sheet.
 */
public interface InsightsItemSource {
}
