/*
 * Memberless interface; any implementing class gains only this common type.
 */
package com.misano.feature.insights.insights.ui;

public interface InsightsDataSource {
}
