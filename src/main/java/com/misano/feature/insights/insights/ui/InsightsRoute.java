/*
 * Declares no methods, so it only names a shared type.
 */
package com.misano.feature.insights.insights.ui;

public interface InsightsRoute {
}
