/*
 * Empty interface used purely as a common type for implementers.
 */
package com.misano.feature.insights.insights.ui;

public interface InsightsDialogAction {
}
