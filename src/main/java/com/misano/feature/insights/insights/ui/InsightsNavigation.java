/*
 * Member-free interface offering implementers a common type and nothing more.
 */
package com.misano.feature.insights.insights.ui;

public interface InsightsNavigation {
}
