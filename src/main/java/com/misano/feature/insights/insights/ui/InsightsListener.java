/*
 * Empty interface; implementing classes share the type and nothing else.
 */
package com.misano.feature.insights.insights.ui;

public interface InsightsListener {
}
