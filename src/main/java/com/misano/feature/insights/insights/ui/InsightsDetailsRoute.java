/*
 * Declares nothing; implementing it adds a type, no methods.
 */
package com.misano.feature.insights.insights.ui;

public interface InsightsDetailsRoute {
}
